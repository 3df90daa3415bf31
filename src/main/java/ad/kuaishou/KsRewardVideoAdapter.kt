/*
 * Wraps a Kuaishou SDK rewarded video so the shared BaseKsAd flow can load and show it and pass on
 * reward confirmation. load() requests an ad with this object as the load listener.
 * onRewardVideoAdLoad keeps the first result in rewardVideoAd and registers this object for its
 * playback events, and doShow plays that stored ad. Video start is reported as the show and page
 * dismissal as the close, with show and click prices taken from the stored ad's eCPM.
 */
package ad.kuaishou

import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.RewardAdShower
import ads.flyweight.RewardVerifyCallback
import Efff7f546fE.ApiError9003
import android.app.Activity
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig

internal class KsRewardVideoAdapter(adInfo: AdPlacement) : BaseKsAd(
    adInfo
), KsLoadManager.RewardVideoAdListener, KsRewardVideoAd.RewardAdInteractionListener,
    RewardAdShower {
    private var rewardVideoAd: KsRewardVideoAd? = null

    private var rewardVerifyCallback: RewardVerifyCallback? = null

    /**
     * The callback is read only when the SDK confirms a reward, so it can be set before or after
     * loading, and a later call replaces the earlier one.
     */
    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun onExtraRewardVerify(rewardCount: Int) {
    }

    override fun onPageDismiss() {
        onAdClosed()
    }

    override fun onRewardStepVerify(currentTaskStep: Int, totalTaskStep: Int) {
    }

    override fun onRewardVerify() {
    }

    override fun onRewardVideoAdLoad(adList: List<KsRewardVideoAd?>?) {
        if (adList == null || adList.isEmpty()) {
            onAdFailed(ApiError9003())
        } else {
            // Only the first ad is kept, and the loop breaks after reporting it. The price is eCPM
            // times 100, so 12 becomes 1200, or 0 when the ad is null.
            for (ad in adList) {
                rewardVideoAd = ad
                rewardVideoAd?.setRewardAdInteractionListener(this)
                onAdLoaded(
                    formatEcpm((rewardVideoAd?.getECPM() ?: 0) * 100)
                )
                break
            }
        }
    }

    override fun onRewardVideoResult(adList: List<KsRewardVideoAd?>?) {
    }

    override fun onVideoPlayEnd() {
    }

    override fun onVideoPlayError(what: Int, extra: Int) {
    }

    override fun onVideoPlayStart() {
        onAdShow(price = 
            formatEcpm((rewardVideoAd?.getECPM() ?: 0) * 100)
        )
    }

    override fun onVideoSkipToEnd(playDuration: Long) {
    }

    override fun onError(code: Int, msg: String?) {
        onErrorCode(code, msg)
    }

    override fun onAdClicked() {
        onAdClick(price = 
            formatEcpm((rewardVideoAd?.getECPM() ?: 0) * 100)
        )
    }

    /**
     * Without a registered callback the reward confirmation is dropped, and the extras map is
     * never read.
     */
    override fun onRewardVerify(extras: MutableMap<String?, Any?>?) {
        if (rewardVerifyCallback != null) {
            rewardVerifyCallback?.onRewardVerified()
        }
    }

    public override fun load() {
        super.load()
        KsAdSDK.getLoadManager()?.loadRewardVideoAd(scene, this)
    }

    override fun doShow(activity: Activity, container: ViewGroup, flyweightCallback: AdEventListener?) {
        rewardVideoAd?.showRewardVideoAd(activity, KsVideoPlayConfig.Builder().build())
    }
}
