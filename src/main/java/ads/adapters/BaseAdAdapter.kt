/*
 * Shared abstract parent that hands each adapter's AdPlacement to AbstractFlyweightAd.
 */
package ads.adapters

import ads.flyweight.AbstractFlyweightAd
import ads.flyweight.AdPlacement

abstract class BaseAdAdapter(
    adInfo: AdPlacement,
) : AbstractFlyweightAd(adInfo)
