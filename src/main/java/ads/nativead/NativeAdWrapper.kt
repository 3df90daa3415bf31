/*
 * Wraps an SDK native ad and its view as a feed item whose ad object is the native ad.
 */
package ads.nativead

import ads.feed.AdFeedItem
import ads.feed.TrackInfo
import app.platform.PlatformRegistry
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.NativeAd

internal class NativeAdWrapper(val nativeAd: NativeAd?, override val adView: ATNativeAdView?) : AdFeedItem<NativeAd?> {

    /**
     * The !! throws during construction if platform 1002 is not registered or its platform id is
     * null.
     */
    override var trackInfo: TrackInfo = TrackInfo(0, "", "",
            PlatformRegistry.getPlatform(1002)?.platformId!!, "", 0)

    override val adObject: NativeAd?
        get() = nativeAd
}
