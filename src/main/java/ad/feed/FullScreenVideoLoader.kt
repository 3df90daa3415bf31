/*
 * Loads and shows a mediated full-screen video ad through the TTAdNative SDK and passes its
 * lifecycle events to BaseAdLoader. startLoad requests the ad with this object as load listener,
 * and the cached callback keeps it in videoAd and reports the mediation result. doShow then
 * registers this object for interaction events and shows the ad. Show and click events read the
 * shown network and eCPM from the mediation manager before forwarding, and destroy releases the
 * ad.
 */
package ad.feed

import ad.baidu.adapter.AdViewChecks
import logging.Logger
import app.util3.Strings.decode
import adsdk.platform.toDoubleOrZero
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.AdCloseable
import android.app.Activity
import android.view.ViewGroup
import com.b.w.core.detail.GatherEntry
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import java.text.DecimalFormat

/**
 * 全屏视频广告
 */
class FullScreenVideoLoader(adInfo: AdPlacement) : BaseAdLoader(adInfo), AdCloseable,
    TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Set only once the ad is cached, so doShow, close and the event handlers do nothing until
     * then and again after destroy.
     */
    @JvmField
    var videoAd: TTFullScreenVideoAd? = null

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        // Registered before showing so that show, click and close events reach the handlers below.
        videoAd?.setFullScreenVideoAdInteractionListener(this)
        videoAd?.showFullScreenVideoAd(activity)
    }

    override fun createAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(adInfo.platformAdId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0.7f)
                    .setExtraObject(decode("",""), java.lang.Boolean.TRUE)
                    .setBidNotify(true)
                    .build()
            )
            .build()
    }

    override fun startLoad() {
        adNative.loadFullScreenVideoAd(createAdSlot(), this)
    }

    /**
     * The host activity is finished only when state is 4, a shown eCPM exists, and its network
     * name differs from both names checked below.
     */
    override fun close() {
        if (state == 4) {
            val showEcpm = videoAd?.mediationManager?.showEcpm
            if (showEcpm != null) {
                val sdkName = showEcpm.sdkName
                // Only finish the host activity for networks other than these two
                if (sdkName != decode("","") && sdkName != decode("","")) {
                    reporter.currentActivity?.finish()
                }
            }
        }
    }

    override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd) {
    }

    @Deprecated("Deprecated in Java")
    override fun onFullScreenVideoCached() {
    }

    override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
        // The ad is kept here rather than in onFullScreenVideoAdLoad, so it is only shown after it
        // is cached.
        videoAd = ttFullScreenVideoAd
        Logger.loggerInstance.log(decode("","") + (videoAd?.mediationManager?.adLoadInfo?.size))
        videoAd?.mediationManager?.adLoadInfo?.forEach {
            Logger.loggerInstance.log(decode("","") + it.getMediationRit() + decode("","") + it.getAdnName() + decode("","") + it.getAdType() + decode("","") + it.getErrCode() + decode("","") + it.getErrMsg())
        }
        // The collected values and the mediation manager go to the base loader's result reporting.
        reportMediationResult(GatherEntry.gatherTTValue(ttFullScreenVideoAd), GatherEntry.gather(ttFullScreenVideoAd), null, ttFullScreenVideoAd.mediationManager)
    }

    override fun onError(code: Int, message: String) {
        // Before any ad is cached, videoAd is null, so this logs only a null count and no
        // per-network lines.
        Logger.loggerInstance.log(decode("","") + videoAd?.mediationManager?.adLoadInfo?.size)
        videoAd?.mediationManager?.adLoadInfo?.forEach {
            Logger.loggerInstance.log(decode("","") + it.getMediationRit() + decode("","") + it.getAdnName() + decode("","") + it.getAdType() + decode("","") + it.getErrCode() + decode("","") + it.getErrMsg())
        }
        onErrorCode(code, message)
    }

    override fun onAdShow() {
        videoAd?.let {
            val sdk = mapSdkName(it.mediationManager.showEcpm.sdkName)
            val slotId = it.mediationManager?.showEcpm?.slotId
            // The eCPM is scaled by 100 before formatting, so 12.5 becomes 1250.0, and a missing
            // eCPM becomes 0.0.
            val ecpm = DecimalFormat(decode("","")).format((it.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100)
            onAdShow(sdk, slotId, ecpm)
        }
        logEcpmInfo(videoAd?.mediationManager?.showEcpm)
    }

    override fun onAdVideoBarClick() {
        videoAd?.let {
            val sdk = mapSdkName(it.mediationManager.showEcpm.sdkName)
            val slotId = it.mediationManager?.showEcpm?.slotId
            val ecpm = DecimalFormat(decode("","")).format(
                (it.mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100
            )
            // Uses the same network, slot and scaled eCPM as onAdShow, so click reports match show
            // reports.
            onAdClicked(sdk, slotId, ecpm)
        }
    }

    override fun onAdClose() {
        onAdClosed()
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
    }

    override fun destroy() {
        // The base cleanup runs first, then the mediation manager is released, and clearing the
        // field makes later calls skip the ad.
        super.destroy()
        videoAd?.mediationManager?.destroy()
        videoAd = null
    }
}
