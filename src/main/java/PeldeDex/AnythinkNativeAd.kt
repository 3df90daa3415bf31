/*
 * Wraps an AnyThink native ad loader as an ad source. The loader is created on first use with the
 * placement ID, this object as network listener, and local extras carrying the size. load() sends
 * a request, and onNativeAdLoaded takes the ad, wires event and dislike listeners, renders it into
 * one shared ATNativeAdView and reports its details. doShow prepares the ad on that view and moves
 * the view into the caller's container. SDK callbacks map impressions, clicks, close and load
 * failures onto the reporter.
 */
package PeldeDex

import ad.baidu.adapter.AdViewChecks
import ads.flyweight.AdEventListener
import ads.flyweight.AdEventMarker
import ads.flyweight.AdPlacement
import adsdk.platform.SdkEnvironment
import android.app.Activity
import android.view.ViewGroup
import android.view.ViewParent
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdStatusInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.NativeAd
import com.b.w.core.detail.GatherEntry
import app.util3.StringDecoder
import java.util.HashMap

internal class AnythinkNativeAd(adInfo: AdPlacement) : AdSourceReporter(adInfo),
    AdEventMarker, ATNativeNetworkListener, ATNativeEventListener {
    /**
     * Built lazily on first access from getPrice, load or onNativeAdLoaded, so all three share one
     * loader.
     */
    private val nativeLoader by lazy {
        val sdk = SdkEnvironment
        val load = ATNative(sdk.context, adInfo.platformAdId, this)

        adInfo.let { info ->
            // A width of 0 falls back to the screen width
            val width = if (info.adWidth == 0) sdk.getScreenWidth() else info.adWidth
            val height = info.adHeight
            val hashMap: HashMap<String, Any> = HashMap<String, Any>()
            hashMap[StringDecoder.decode("", "")] = width
            hashMap[StringDecoder.decode("", "")] = height
            // A zero height stays in the map, and an extra entry of -2 is added alongside it.
            if (info.adHeight == 0) {
                hashMap[StringDecoder.decode("", "")] = -2
            }
            load.setLocalExtra(hashMap)
        }
        load
    }

    /**
     * One view, created on first access, is reused for rendering and for every show.
     */
    private val nativeAdView by lazy {
        ATNativeAdView(SdkEnvironment.context)
    }

    /**
     * Stays null until onNativeAdLoaded, so calling doShow earlier skips prepare and adds an empty
     * view.
     */
    private var nativeAd: NativeAd? = null

    override fun getPrice(): Int {
        val checkAdStatus: ATAdStatusInfo? = nativeLoader.checkAdStatus()
        val info: ATAdInfo? = checkAdStatus?.getATTopAdInfo()
        return getScaledEcpm(info).toInt()
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?,
    ) {
        AdViewChecks.checkShowArgs("", "", activity, "",
            "", parentView)
        // Binds the loaded ad to the view before attaching it.
        nativeAd?.prepare(nativeAdView, null)
        // As with any Android view, it must leave its previous parent before addView.
        if (nativeAdView.getParent() != null) {
            val parent: ViewParent? = nativeAdView.getParent()
            (parent as ViewGroup).removeView(nativeAdView)
        }
        parentView.addView(nativeAdView, ViewGroup.LayoutParams(-1, -2))
    }

    override fun destroy() {
        super.destroy()
        nativeAd?.destory()
    }

    override fun load() {
        super.load()
        // Attaches the superclass's status listener before each request.
        nativeLoader?.setAdSourceStatusListener(sourceStatusListener)
        nativeLoader.makeAdRequest()
    }

    override fun onAdClicked(state: ATNativeAdView, atAdInfo: ATAdInfo) {
        reportFilled(atAdInfo, GatherEntry.getRequestId(nativeAd))
    }

    override fun onAdImpressed(state: ATNativeAdView, atAdInfo: ATAdInfo) {
        reportBiddingResult(atAdInfo, GatherEntry.getRequestId(nativeAd))
    }

    override fun onAdVideoEnd(state: ATNativeAdView?) {
    }

    override fun onAdVideoProgress(state: ATNativeAdView?, i: Int) {
    }

    override fun onAdVideoStart(state: ATNativeAdView?) {
    }

    override fun onNativeAdLoadFail(atAdError: AdError) {
        // Non-numeric string codes fall back to 0, so "4001" gives 4001 and "x" gives 0.
        val max = atAdError.getCode().toIntOrNull() ?: 0
        onErrorCode(max, atAdError.getDesc())
    }

    override fun onNativeAdLoaded() {
        // If the loader returns null, the safe calls skip wiring and rendering, but reportAdInfo
        // still runs.
        nativeAd = nativeLoader.getNativeAd()
        nativeAd?.setNativeEventListener(this)

        // Only the close button of the dislike listener is handled, and it routes to onAdClosed.
        nativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
            override fun onAdCloseButtonClick(nativeAdView: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                onAdClosed()
            }
        })
        // Renders into the shared view so doShow only has to prepare and attach it.
        nativeAd?.renderAdContainer(nativeAdView, null)

        val checkAdStatus: ATAdStatusInfo? = nativeLoader.checkAdStatus()
        val info: ATAdInfo? = checkAdStatus?.getATTopAdInfo()
        // Reports the loader's top-ranked ad with the details and request ID taken from the native
        // ad.
        reportAdInfo(info, GatherEntry.gather(nativeAd), GatherEntry.getRequestId(nativeAd))
    }


}
