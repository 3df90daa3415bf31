/*
 * Wraps an AnyThink splash ad that is created on the first load and shown inside the given parent
 * view. Each load attaches the source status listener, passes the target size as local extras and
 * starts loading. The SDK callbacks go to the inherited reporting methods. A click that leaves no
 * valid cache replaces the ad and loads again.
 */
package PeldeDex

import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdTagMarker
import adsdk.platform.SdkEnvironment
import android.app.Activity
import android.view.ViewGroup
import ad.baidu.adapter.AdViewChecks
import app.util3.StringDecoder
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.b.w.core.detail.GatherEntry
import Efff7f546fE.ApiError9001
import logging.Logger

internal class SplashAdapter(adInfo: AdPlacement) : AdSourceReporter(adInfo), AdTagMarker,
    ATSplashAdListener {

    private var splashAd: ATSplashAd? = null
    /**
     * This flag is set after the first report and is never cleared, so reportAdInfo runs at most
     * once per adapter, even after reloads.
     */
    private var loadReported = false

    override fun getPrice(): Int {
        return getScaledEcpm(splashAd?.checkAdStatus()?.getATTopAdInfo()).toInt()
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback : AdEventListener?
    ) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        splashAd?.show(activity, parentView)
    }

    override fun load() {
        super.load()
        if (splashAd == null) {
            splashAd = ATSplashAd(
                SdkEnvironment.getConfigOrDefault().activityProvider?.getCurrentActivity()
                    ?: SdkEnvironment.context, adInfo.platformAdId,
                this, 30000,
                ""
            )
        }
        splashAd!!.setAdSourceStatusListener(sourceStatusListener)
        // A new map is built on every load. Each size falls back to the screen only when the
        // placement value is 0: adWidth 0 with a screen width of 1080 sends 1080, while 720 stays
        // 720.
        with(HashMap<String, Any>()) {
            put(
                StringDecoder.decode("", ""),
                if (adInfo.adWidth != 0) adInfo.adWidth else SdkEnvironment.getScreenWidth()
            )
            put(
                StringDecoder.decode("", ""),
                if (adInfo.adHeight != 0) adInfo.adHeight else SdkEnvironment.getScreenHeight()
            )
            splashAd!!.setLocalExtra(this)
        }
        splashAd!!.loadAd()
    }

    override fun onAdClick(p0: ATAdInfo) {
        reportFilled(p0, GatherEntry.getRequestId(splashAd))

        // With no valid cache left, the ad is dropped and load() builds a new one, which also
        // calls super.load() again. The log line then reads the caches of the new ad.
        if (splashAd?.checkValidAdCaches().isNullOrEmpty()) {
            splashAd = null
            load()
        }
        Logger.loggerInstance.tag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + splashAd?.checkValidAdCaches())
    }

    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) {
        onAdClosed()
    }

    override fun onAdLoadTimeout() {
        onAdFailed(ApiError9001())
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        // Loads marked as timed out are never reported here.
        if (!isTimeout && !loadReported) {
            reportAdInfo(
                splashAd?.checkAdStatus()?.getATTopAdInfo(),
                GatherEntry.gather(splashAd),
                GatherEntry.getRequestId(splashAd)
            )
            loadReported = true
        }
    }

    override fun onAdShow(p0: ATAdInfo) {
        reportBiddingResult(p0, GatherEntry.getRequestId(splashAd))
    }

    override fun onNoAdError(p0: AdError) {
        onErrorCode(errorCode = p0.code.toIntOrNull() ?: 0, errorMessage = p0.desc)
    }
}
