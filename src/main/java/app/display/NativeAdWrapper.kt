package app.display

import android.view.View
import app.platform.PlatformRegistry
import ads.feed.AdFeedItem
import ads.feed.TrackInfo
import com.bytedance.sdk.openadsdk.TTFeedAd

class NativeAdWrapper(
    private val ad: TTFeedAd
) : AdFeedItem {
    private val trackInfo = TrackInfo(
        0, "", "",
        PlatformRegistry.getPlatform(1001)?.platformId!!,
        "", 0
    )

    override fun getAdObject(): Any {
        return ad
    }

    override fun getAdView(): View? {
        return ad.adView
    }

    override fun getTrackInfo(): TrackInfo {
        return trackInfo
    }

    fun getNativeAd() = ad
}
