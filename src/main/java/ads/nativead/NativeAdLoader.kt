/*
 * Loads one native feed ad through the ATNative SDK and relays its load, impression and click
 * events to feed listeners. loadAd builds the ATNative lazily and requests an ad. When
 * onNativeAdLoaded fires, the ad is wrapped with the shared ATNativeAdView in a NativeAdWrapper,
 * given event and dislike listeners, rendered, prepared and handed to the render callback. The
 * inner event listener rebuilds the wrapper's TrackInfo on each impression and click before
 * notifying the event listener, and destroy releases the last loaded ad.
 */
package ads.nativead

import adsdk.platform.SdkEnvironment
import ads.feed.AdLifecycle
import ads.feed.FeedAdListener
import ads.feed.FeedPositionListener
import ads.feed.TrackInfo
import PeldeDex.getMappedId
import PeldeDex.getNetworkName
import android.view.ViewGroup
import logging.Logger
import app.platform.PlatformRegistry
import app.util3.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd

/**
 * Only the entry at index 0 of adPositionList is ever read, so an empty list makes
 * onNativeAdLoaded throw.
 */
class NativeAdLoader(
    private val adPositionList: List<Int>,
    val onOtherAdRenderCallback: FeedPositionListener,
    private val onOtherAdEventListener: FeedAdListener,
) : AdLifecycle, ATNativeNetworkListener {
    private val placementId = ""
    /**
     * Holds the most recently loaded ad; each load replaces it, so destroy only reaches the
     * current one.
     */
    private var ad: NativeAd? = null
    /**
     * Built on the first access to atNative, which is the first loadAd, with this loader
     * registered as the network listener. The extras pass a width of screen width minus 28dp in
     * pixels, e.g. a 1080 px screen at density 3 gives 1080 - 84 = 996, plus a fixed 0 and
     * WRAP_CONTENT.
     */
    private val nativeAdLazy = lazy {
        val context = SdkEnvironment.context
        val atNative = ATNative(context, placementId, this)
        val screenWidth: Float = SdkEnvironment.getScreenWidth() - SdkEnvironment.dpToPx(28f)
        atNative.setLocalExtra(HashMap<String, Any>().also {
            it[StringDecoder.decode(
                "",
                ""
            )] = screenWidth
            it[StringDecoder.decode(
                "",
                ""
            )] = 0
            it[StringDecoder.decode(
                "",
                ""
            )] = ViewGroup.LayoutParams.WRAP_CONTENT
        })
        atNative
    }

    /**
     * One ad view is created once and reused for every loaded ad.
     */
    private val adViewLazy = lazy {
        ATNativeAdView(SdkEnvironment.context)
    }
    private val adView by adViewLazy
    private val atNative: ATNative by nativeAdLazy

    // Maps a mediated network name to its platform id, 0 when unknown
    fun resolveFirmId(networkName: String): Int {
        // Both a name with no matching branch and a platform missing from the registry fall
        // through to 0 via the elvis operator.
        return when (networkName) {
            StringDecoder.decode(
                "",
                ""
            ) -> PlatformRegistry.getPlatform(1)?.platformId
            StringDecoder.decode(
                "",
                ""
            ) -> PlatformRegistry.getPlatform(2)?.platformId
            StringDecoder.decode(
                "",
                ""
            ) -> PlatformRegistry.getPlatform(3)?.platformId
            StringDecoder.decode(
                "",
                ""
            ) -> PlatformRegistry.getPlatform(5)?.platformId
            StringDecoder.decode(
                "",
                ""
            ) -> PlatformRegistry.getPlatform(6)?.platformId
            StringDecoder.decode(
                "",
                ""
            ) -> PlatformRegistry.getPlatform(7)?.platformId
            else -> 0
        } ?: 0
    }

    override fun destroy() {
        ad?.destory()
    }

    /**
     * Repeated calls reuse the same ATNative instance.
     */
    override fun loadAd() {
        atNative.makeAdRequest()
    }

    /**
     * A failed load is only logged, so no feed listener learns of it.
     */
    override fun onNativeAdLoadFail(p0: AdError) {
        Logger.log(StringDecoder.decode("", "") + p0)
    }

    override fun onNativeAdLoaded() {
        // getNativeAd can return null; the safe calls below then skip all setup, but the wrapper
        // is still passed on holding a null ad.
        this.ad = atNative.getNativeAd()
        val expressFeed = NativeAdWrapper(
            nativeAd = this.ad,
            adView = adView
        )
        ad?.setNativeEventListener(NativeEventListener(expressFeed))
        ad?.setDislikeCallbackListener(DislikeListener())
        ad?.renderAdContainer(adView, null)
        ad?.prepare(adView, null)
        // The wrapper is reported for the first configured position.
        onOtherAdRenderCallback.onAdDismissed(adPositionList.get(0), expressFeed = expressFeed)
    }

    internal inner class NativeEventListener(val expressFeed: NativeAdWrapper) : ATNativeEventListener {
        /**
         * TrackInfo is rebuilt on every impression; waterFallId uses the non-null assertion, so
         * this throws if registry id 1002 is absent, and ecpm is stored as 0 even though the
         * logged value comes from p1.ecpm.
         */
        override fun onAdImpressed(p0: ATNativeAdView?, p1: ATAdInfo) {
            Logger.log(StringDecoder.decode("", ""))
            Logger.log(StringDecoder.decode("", "") + p1.ecpm)
            // Firm id 46 carries the actual network name and placement in its ext info
            expressFeed.trackInfo =
                TrackInfo(
                    platformId = if (p1.networkFirmId == 46) resolveFirmId(p1.extInfoMap[StringDecoder.decode(
                        "",
                        ""
                    )].toString()) else p1.getMappedId(),
                    platformAppId = p1.getNetworkName(),
                    platformAdId = if (p1.networkFirmId == 46) (p1.extInfoMap[StringDecoder.decode(
                        "",
                        ""
                    )]).toString() else p1.networkPlacementId,
                    waterFallId = PlatformRegistry.getPlatform(1002)?.platformId!!,
                    waterFallAdId = "",
                    ecpm = 0,
                )
            onOtherAdEventListener.onAdShown(expressFeed = expressFeed)
        }

        override fun onAdClicked(p0: ATNativeAdView?, p1: ATAdInfo) {
            Logger.log(StringDecoder.decode("", ""))
            // Repeats the impression mapping, so a click still carries full tracking data even
            // when no impression was reported first.
            expressFeed.trackInfo =
                TrackInfo(
                    platformId = if (p1.networkFirmId == 46) resolveFirmId(p1.extInfoMap[StringDecoder.decode(
                        "",
                        ""
                    )].toString()) else p1.getMappedId(),
                    platformAppId = p1.getNetworkName(),
                    platformAdId = if (p1.networkFirmId == 46) (p1.extInfoMap[StringDecoder.decode(
                        "",
                        ""
                    )]).toString() else p1.networkPlacementId,
                    waterFallId = PlatformRegistry.getPlatform(1002)?.platformId!!,
                    waterFallAdId = "",
                    ecpm = 0,
                )
            onOtherAdEventListener.onAdClicked(expressFeed = expressFeed)
        }

        override fun onAdVideoStart(p0: ATNativeAdView?) {
            Logger.log(StringDecoder.decode("", ""))
        }

        /**
         * Progress updates are ignored.
         */
        override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {

        }

        override fun onAdVideoEnd(p0: ATNativeAdView?) {
            Logger.log(StringDecoder.decode("", ""))
        }

    }

    class DislikeListener : ATNativeDislikeListener() {
        /**
         * A close-button click does nothing here, so the ad and its view stay in place.
         */
        override fun onAdCloseButtonClick(p0: ATNativeAdView?, p1: ATAdInfo?) {
        }
    }
}
