/*
 * Loads and shows a rewarded video ad through the ad SDK, serving as both its load listener and
 * its interaction listener. startLoad builds the slot and asks adNative to load it. Once the SDK
 * reports the ad cached, the ad is stored in rewardVideoAd, and only then can doShow display it.
 * While the ad is shown, SDK callbacks are forwarded to reporting calls with the network name,
 * slot id and scaled ecpm, and a valid reward goes to the registered RewardVerifyCallback. destroy
 * releases the mediation manager and clears the stored ad.
 */
package ad.feed

import Efff7f546fE.ApiError9002
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.RewardAdShower
import ads.flyweight.RewardVerifyCallback
import adsdk.platform.toDoubleOrZero
import app.util3.Strings.StringDecoder
import logging.Logger

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import com.b.w.core.detail.GatherEntry
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

import java.text.DecimalFormat

class RewardVideoAdAdapter(adInfo: AdPlacement) : BaseAdLoader(adInfo),
    TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener,
    RewardAdShower {
    /**
     * Set only in onRewardVideoCached and cleared in destroy; while it is null, doShow and the
     * click callback do nothing.
     */
    @JvmField
    var rewardVideoAd: TTRewardVideoAd? = null
    /**
     * Receives onRewardVerified when a valid reward arrives; if none is set by then, the reward is
     * not passed on.
     */
    @JvmField
    var rewardVerifyCallback: RewardVerifyCallback? = null

    override fun setRewardVerifyCallback(callback: RewardVerifyCallback) {
        this.rewardVerifyCallback = callback
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        // The listener is attached just before showing so that this ad's show, click, close and
        // reward events come back to this adapter; without it none of the reporting below would
        // run.
        rewardVideoAd?.rewardAdInteractionListener = this
        rewardVideoAd?.showRewardVideoAd(activity)
    }

    public override fun createAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(adInfo.platformAdId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0.7f)
                    .setExtraObject(
                        StringDecoder.decode("", ""),
                        true
                    )
                    .setBidNotify(true)
                    .build()
            )
            .build()
    }

    public override fun startLoad() {
        // This adapter is the load listener, so the result comes back in onRewardVideoCached or
        // onError.
        adNative.loadRewardVideoAd(createAdSlot(), this)
    }

    override fun destroy() {
        super.destroy()
        // The mediation manager is released before the reference is dropped, since it cannot be
        // reached once rewardVideoAd is null.
        rewardVideoAd?.mediationManager?.destroy()
        rewardVideoAd = null
    }

    override fun onAdClose() {
        onAdClosed()
    }

    override fun onAdShow() {
        rewardVideoAd?.run {
            Logger.loggerInstance.tag(StringDecoder.decode("", ""))
                .log(StringDecoder.decode("", "") + GatherEntry.gather(rewardVideoAd))
            onAdShow(
                mapSdkName(mediationManager.showEcpm.sdkName),
                mediationManager?.showEcpm?.slotId,
                DecimalFormat(
                    StringDecoder.decode("", "")
                ).format(
                    // a missing ecpm counts as 0; the value is scaled by 100 before formatting
                    (mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100
                )
            )
        }
        // This call sits outside the run block, so it still runs, with null, when no ad is stored.
        logEcpmInfo(rewardVideoAd?.mediationManager?.showEcpm)
    }

    override fun onAdVideoBarClick() {
        rewardVideoAd?.run {
            // Clicks are reported with the same figures as the show, so an ecpm of 1.5 is
            // formatted from 150.0.
            onAdClicked(
                mapSdkName(mediationManager.showEcpm.sdkName),
                mediationManager?.showEcpm?.slotId,
                DecimalFormat(
                    StringDecoder.decode("", "")
                ).format(
                    (mediationManager?.showEcpm?.ecpm?.toDoubleOrZero() ?: 0.0) * 100
                )
            )
        }
    }

    override fun onError(
        code: Int,
        message: String
    ) {
        onErrorCode(code, message)
        Logger.loggerInstance.tag(StringDecoder.decode("", ""))
            .log(StringDecoder.decode("", "") + code + StringDecoder.decode("", "") + message)
    }

    override fun onRewardArrived(
        isRewardValid: Boolean,
        rewardType: Int,
        extraInfo: Bundle?
    ) {
        // An invalid reward is dropped without any callback, and rewardType and extraInfo are not
        // used.
        if (isRewardValid) rewardVerifyCallback?.onRewardVerified()
    }

    @Deprecated("Deprecated in Java")
    override fun onRewardVerify(
        rewardVerify: Boolean,
        rewardAmount: Int,
        rewardName: String?,
        errorCode: Int,
        errorMsg: String?
    ) {
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
    }

    @Deprecated("Deprecated in Java")
    override fun onRewardVideoCached() {
    }

    override fun onSkippedVideo() {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError() {
        // A playback failure is reported as a show failure carrying ApiError9002.
        onAdShowFailure(ApiError9002())
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd) {
        // The ad is stored here rather than in onRewardVideoAdLoad, so doShow can only play a
        // video that is already cached.
        rewardVideoAd = ad
        reportMediationResult(
            GatherEntry.gatherTTValue(ad),
            GatherEntry.gather(rewardVideoAd),
            null,
            rewardVideoAd?.mediationManager
        )
    }
}
