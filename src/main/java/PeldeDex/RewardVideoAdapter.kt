/*
 * Wraps an AnyThink rewarded video ad behind RewardAdShower. The ad is built once at construction
 * with this adapter as its listener. load and doShow then drive it, and the SDK callbacks are
 * passed on to the reporting methods inherited from AdSourceReporter. The reward callback is
 * stored separately and is called only when the SDK reports a reward.
 */
package PeldeDex

import android.app.Activity
import android.view.ViewGroup
import ad.baidu.adapter.AdViewChecks
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.b.w.core.detail.GatherEntry
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.RewardAdShower
import ads.flyweight.RewardVerifyCallback
import org.json.JSONObject
import adsdk.platform.SdkEnvironment
import app.util3.StringDecoder

class RewardVideoAdapter(adInfo: AdPlacement) :
    AdSourceReporter(adInfo),
    ATRewardVideoListener,
    RewardAdShower {

    /**
     * Built lazily, first when init reads localExtraMap; it holds the package name, this adapter's
     * uuid, the platform ad id and the configured channel.
     */
    private val adInfoJson by lazy {
        with(SdkEnvironment) {
            JSONObject().apply {
                put(StringDecoder.decode("", ""), context.packageName)
                put(StringDecoder.decode("", ""), this@RewardVideoAdapter.uuid)
                put(StringDecoder.decode("", ""), adInfo.platformAdId)
                put(StringDecoder.decode("", ""), getConfigOrDefault().channel)
            }
        }
    }
    /**
     * Passes the JSON above to the ad as one string entry of its local extra.
     */
    private val localExtraMap by lazy {
        LinkedHashMap<String, Any>().apply { put(StringDecoder.decode("", ""), adInfoJson.toString()) }
    }
    private var rewardVideoAd: ATRewardVideoAd? = null

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        this.rewardVerifyCallback = onRewardVerifyCallback
    }

    private var rewardVerifyCallback: RewardVerifyCallback? = null

    /**
     * This block must stay below the rewardVideoAd declaration, because Kotlin runs initializers
     * in source order and the = null there would otherwise overwrite the ad made here. The current
     * activity is used as context when one is available.
     */
    init {
        with(SdkEnvironment) {
            rewardVideoAd = ATRewardVideoAd(
                getConfigOrDefault().activityProvider?.getCurrentActivity() ?: context,
                adInfo.platformAdId
            ).apply {
                setAdListener(this@RewardVideoAdapter)
                setLocalExtra(localExtraMap)
            }
        }
    }

    /**
     * The scaled eCPM of the top cached ad is truncated to Int; with no ad, getScaledEcpm receives
     * null.
     */
    override fun getPrice(): Int {
        return getScaledEcpm(rewardVideoAd?.checkAdStatus()?.getATTopAdInfo()).toInt()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        rewardVideoAd?.show(activity)
    }

    override fun destroy() {
        super.destroy()
        rewardVideoAd = null
    }

    /**
     * The status listener is attached before each load, so it receives the source events of that
     * request.
     */
    override fun load() {
        super.load()
        rewardVideoAd?.setAdSourceStatusListener(sourceStatusListener)
        rewardVideoAd?.load()
    }

    override fun onReward(p0: ATAdInfo) {
        rewardVerifyCallback?.onRewardVerified()
    }

    override fun onRewardedVideoAdClosed(p0: ATAdInfo) {
        onAdClosed()
    }

    override fun onRewardedVideoAdFailed(p0: AdError) {
        // A non-numeric code becomes 0, while "4001" becomes 4001.
        onErrorCode(errorCode = p0.code.toIntOrNull() ?: 0, errorMessage = p0.desc)
    }

    override fun onRewardedVideoAdLoaded() {
        reportAdInfo(
            rewardVideoAd?.checkAdStatus()?.getATTopAdInfo(),
            GatherEntry.gather(rewardVideoAd),
            GatherEntry.getRequestId(rewardVideoAd)
        )
    }

    override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo) {
        reportFilled(p0,GatherEntry.getRequestId(rewardVideoAd))
    }

    override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo) {
    }

    override fun onRewardedVideoAdPlayFailed(p0: AdError, p1: ATAdInfo) {
        onAdShowFailure(errorCode = p0.code.toIntOrNull() ?: 0, errorMessage = p0.desc)
    }

    override fun onRewardedVideoAdPlayStart(p0: ATAdInfo) {
        reportBiddingResult(p0, GatherEntry.getRequestId(rewardVideoAd))
    }
}
