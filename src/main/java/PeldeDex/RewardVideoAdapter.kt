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

    private val adInfoJson by lazy {
        with(SdkEnvironment.instance) {
            JSONObject().apply {
                put(StringDecoder.decode("", ""), context.packageName)
                put(StringDecoder.decode("", ""), this@RewardVideoAdapter.uuid)
                put(StringDecoder.decode("", ""), adInfo.placementId)
                put(StringDecoder.decode("", ""), configOrDefault.keyFirstDay.activityCallback)
            }
        }
    }
    private val localExtraMap by lazy {
        LinkedHashMap<String, Any>().apply { put(StringDecoder.decode("", ""), adInfoJson.toString()) }
    }
    private var rewardVideoAd: ATRewardVideoAd? = null

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        this.rewardVerifyCallback = onRewardVerifyCallback
    }

    private var rewardVerifyCallback: RewardVerifyCallback? = null

    init {
        with(SdkEnvironment.instance) {
            rewardVideoAd = ATRewardVideoAd(
                configOrDefault.activityProvider?.getCurrentActivity() ?: context,
                adInfo.placementId
            ).apply {
                setAdListener(this@RewardVideoAdapter)
                setLocalExtra(localExtraMap)
            }
        }
    }

    override fun getPrice(): Int {
        return rewardVideoAd?.checkAdStatus()?.getATTopAdInfo().getScaledEcpm()
    }

    override fun doShow(activity: Activity, parentView: ViewGroup, flyweightShowCallback: AdEventListener?) {
        AdViewChecks.checkShowArgs("", "", activity, "", "", parentView)
        rewardVideoAd?.show(activity)
    }

    override fun destroy() {
        super.destroy()
        rewardVideoAd = null
    }

    override fun load() {
        super.load()
        rewardVideoAd?.setAdSourceStatusListener(sourceStatusListener)
        rewardVideoAd?.load()
    }

    override fun onReward(p0: ATAdInfo) {
        rewardVerifyCallback?.onRewardVerified()
    }

    override fun onRewardedVideoAdClosed(p0: ATAdInfo) {
        reportClosed()
    }

    override fun onRewardedVideoAdFailed(p0: AdError) {
        onErrorCode(code = p0.code.toIntOrNull() ?: 0, message = p0.desc)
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
        onRenderError(code = p0.code.toIntOrNull() ?: 0, message = p0.desc)
    }

    override fun onRewardedVideoAdPlayStart(p0: ATAdInfo) {
        reportBiddingResult(p0, GatherEntry.getRequestId(rewardVideoAd))
    }
}
