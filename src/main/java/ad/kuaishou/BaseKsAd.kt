/*
 * Shared base for the Kuaishou adapters. It lazily builds the SDK scene from the placement's ad ID
 * and formats eCPM as text, with null becoming "0".
 */
package ad.kuaishou

import ads.flyweight.AbstractFlyweightAd
import ads.flyweight.AdPlacement
import com.kwad.sdk.api.KsScene

abstract class BaseKsAd(adInfo: AdPlacement) : AbstractFlyweightAd(adInfo) {

    val scene by lazy {
        KsScene.Builder(adInfo.platformAdId?.toLong() ?: 0)
            .let { configureScene(it).build() }
    }

    open fun configureScene(builder: KsScene.Builder) = builder

    fun formatEcpm(originalECPM: Int?) = (originalECPM ?: 0).toString()
}
