package ads.nativead

import ads.feed.AdFeedItem
import ads.feed.TrackInfo
import android.view.View
import app.platform.PlatformRegistry
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd

internal class NativeAdWrapper(val nativeAd: NativeAd?, private val adView: ATNativeAdView?) : AdFeedItem {

    private var trackInfo: TrackInfo = TrackInfo(0, "", "",
            PlatformRegistry.getPlatform(1002)?.platformId!!, "", 0)

    override fun getAdObject(): Any? {
        return nativeAd
    }

    override fun getAdView(): View? {
        return adView
    }

    fun setTrackInfo(trackInfo: TrackInfo) {
        this.trackInfo = trackInfo
    }

    override fun getTrackInfo(): TrackInfo {
        return trackInfo
    }
}
