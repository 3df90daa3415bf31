/*
 * Wraps one CSJ splash ad for a BaseAdLoader. startLoad requests the ad with the slot from
 * createAdSlot, and the SDK then calls back into the load, render, show, click and close methods.
 * doShow places the ad view into the host container. The first successful load is reported through
 * reportMediationResult. Later successes replace the held ad and keep the old view in splashView
 * so that doShow can detach it. Show and click callbacks pass the network name, slot id and scaled
 * eCPM to the base class.
 */
package ad.feed

import ad.baidu.adapter.AdViewChecks
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdTagMarker
import adsdk.platform.SdkEnvironment
import adsdk.platform.toDoubleOrZero
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.b.w.core.detail.GatherEntry
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import java.text.DecimalFormat
import app.util3.Strings as StringTable

class SplashAdWrapper(adInfo: AdPlacement) : BaseAdLoader(adInfo), AdTagMarker, TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {

    private var splashAd: CSJSplashAd? = null
    private var splashView: View? = null

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        splashAd?.setSplashAdListener(this)
        // Removes the view of a replaced ad from whatever container still holds it.
        splashView?.let {
            (it.parent as ViewGroup?)?.removeView(it)
        }

        val adView: View? = splashAd?.splashView
        val parent: ViewParent? = splashAd?.splashView?.parent
        // A view already inside parentView is left alone. One held by another ViewGroup is removed
        // from it first, because a view can have only one parent.
        if (parent != parentView && adView != null) {
            if (parent is ViewGroup) {
                parent.removeView(adView)
            }
            parentView.addView(adView)
        }

    }

    override fun createAdSlot(): AdSlot {
        // A zero width or height in the placement falls back to the screen size; for example,
        // adWidth 0 uses getScreenWidth().
        val expectedWidth = adInfo.adWidth.takeIf { it != 0 } ?: SdkEnvironment.getScreenWidth()
        val expectedHeight = adInfo.adHeight.takeIf { it != 0 } ?: SdkEnvironment.getScreenHeight()
        val adslot = AdSlot.Builder()
            .setCodeId(adInfo.platformAdId)
            .setImageAcceptedSize(expectedWidth, expectedHeight)
            .setMediationAdSlot(MediationAdSlot.Builder().setExtraObject(StringTable.StringDecoder.decode("", ""), true).setBidNotify(true).build())
            .build()
        return adslot
    }

    override fun startLoad() {
        // The third argument is the load timeout handed to the SDK.
        adNative.loadSplashAd(createAdSlot(), this, 30000)
    }

    override fun destroy() {
        super.destroy()
        splashAd?.mediationManager?.destroy()
        splashAd = null
    }

    override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
        splashAd?.let {
            // The eCPM is read as a double, or 0.0 when missing, and multiplied by 100 before
            // formatting, so 1.5 becomes 150.0.
            onAdClicked(mapSdkName(it.mediationManager.showEcpm.sdkName), it.mediationManager?.showEcpm?.slotId, DecimalFormat(StringTable.StringDecoder.decode("", "")).format((it.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100))
        }
        startLoad()

    }

    override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, p1: Int) {
        onAdClosed()
    }

    override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
        Log.d(StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", "") + csjSplashAd?.mediationManager?.showEcpm?.ecpm)
        splashAd?.let {
            onAdShow(mapSdkName(it.mediationManager.showEcpm.sdkName), it.mediationManager?.showEcpm?.slotId, DecimalFormat(StringTable.StringDecoder.decode("", "")).format((it.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100))
        }
        val showEcpm = csjSplashAd?.mediationManager?.showEcpm
        logEcpmInfo(showEcpm)

    }

    override fun onSplashLoadFail(csjAdError: CSJAdError) {
        // A load error is reported only while no ad is held, so a failed later load leaves an
        // already loaded ad in place.
        if (splashAd == null) {
            onErrorCode(csjAdError.code, csjAdError.msg);
        }
    }

    override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
        if (splashAd == null) {
            splashAd = csjSplashAd
            val gatherTTValue = GatherEntry.gatherTTValue(csjSplashAd)
            reportMediationResult(gatherTTValue, GatherEntry.gather(csjSplashAd), null, splashAd?.mediationManager)

        } else {
            // For a later success, the old view is kept for doShow to detach, and the old
            // mediation manager is destroyed before the new ad takes its place.
            splashView = splashAd?.splashView
            splashAd?.mediationManager?.destroy()
            splashAd = csjSplashAd
        }
    }

    /**
     * Unlike load failures, render failures are reported whether or not an ad is already held.
     */
    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError) {
        onErrorCode(csjAdError.code, csjAdError.msg)
    }

    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
        logging.Logger.loggerInstance.tag(StringTable.StringDecoder.decode("", "")).log("$this" + StringTable.StringDecoder.decode("", ""))
    }
}
