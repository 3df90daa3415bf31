/*
 * Adapts a TTFeedAd to AdFeedItem, returning the ad itself and its view.
 */
package app.display

import android.view.View
import app.platform.PlatformRegistry
import ads.feed.AdFeedItem
import ads.feed.TrackInfo
import com.bytedance.sdk.openadsdk.TTFeedAd

class NativeAdWrapper(
    private val ad: TTFeedAd
) : AdFeedItem<TTFeedAd> {
    /**
     * This is built once per wrapper. The !! makes construction throw if platform 1001 is not
     * registered or its id is null.
     */
    override val trackInfo = TrackInfo(
        0, "", "",
        PlatformRegistry.getPlatform(1001)?.platformId!!,
        "", 0
    )

    override val adObject: TTFeedAd
        get() = ad

    override val adView: View?
        get() = ad.adView

    fun getNativeAd() = ad
}
