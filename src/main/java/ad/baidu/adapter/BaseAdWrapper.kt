/*
 * Shared abstract base that ties the Baidu adapters to the flyweight ad behaviour.
 */
package ad.baidu.adapter

import ads.flyweight.AbstractFlyweightAd
import ads.flyweight.AdPlacement

abstract class BaseAdWrapper(adInfo: AdPlacement) : AbstractFlyweightAd(adInfo)
