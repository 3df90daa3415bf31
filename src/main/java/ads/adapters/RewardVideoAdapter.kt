/*
 * Bridges the SDK's RewardVideoAD into BaseAdAdapter and RewardAdShower, with the adapter acting
 * as the SDK listener. load requests the ad, doShow plays it on the passed activity, and onADLoad
 * reports the load along with gathered extras. A RewardVerifyCallback set beforehand is notified
 * when the SDK's onReward fires; the reward map itself is not passed on.
 */
package ads.adapters

import adsdk.platform.SdkEnvironment

import ad.baidu.adapter.AdViewChecks

import ads.flyweight.AdPlacement
import ads.flyweight.RewardAdShower
import ads.flyweight.RewardVerifyCallback

import app.util3.Strings

import com.b.w.core.detail.GatherEntry
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

import android.app.Activity
import android.view.ViewGroup

import ads.flyweight.AdEventListener

class RewardVideoAdapter(adInfo: AdPlacement) : BaseAdAdapter(adInfo), RewardVideoADListener, RewardAdShower {

    /**
     * Optional; if setRewardVerifyCallback is never called, onReward has no effect.
     */
    private var rewardCallback: RewardVerifyCallback?=null
    private var rewardVideoAd: RewardVideoAD?

    init {
        rewardVideoAd = RewardVideoAD(SdkEnvironment.context, adInfo.platformAdId, this)
    }

    override fun destroy() {
        super.destroy()
        // Only the reference is dropped here, and once it is null, later load and show calls and
        // late show or click callbacks are skipped.
        rewardVideoAd = null
    }


    override fun load() {
        super.load()
        rewardVideoAd?.loadAD()
    }

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardCallback=onRewardVerifyCallback

    }


    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        AdViewChecks.checkShowArgs("","",activity,"","",parentView)
        rewardVideoAd?.showAD(activity)
    }

    override fun onReward(map: Map<String, Any>) {
        rewardCallback?.onRewardVerified()
    }

    override fun onVideoCached() {
    }

    override fun onADLoad() {
        onAdLoaded(Strings.decode("", ""), GatherEntry.gather(rewardVideoAd))
    }

    override fun onVideoComplete() {
    }

    override fun onADShow() {
        if (rewardVideoAd == null) return
        onAdShow()
    }

    override fun onADExpose() {
    }

    override fun onADClick() {
        if (rewardVideoAd == null) return
        onAdClick()

    }

    override fun onADClose() {
        onAdClosed()
    }

    override fun onError(adError: AdError?) {
        onErrorCode(adError?.errorCode, adError?.errorMsg)
    }
}
