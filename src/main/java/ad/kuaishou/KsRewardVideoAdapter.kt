package ad.kuaishou

import ads.flyweight.AdRenderer.AdEventListener
import ads.flyweight.AdRenderer.AdPlacement
import ads.flyweight.AdRenderer.RewardAdShower
import ads.flyweight.AdRenderer.RewardVerifyCallback
import ads.flyweight.errors.NoAdError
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

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun onExtraRewardVerify(rewardCount: Int) {
    }

    override fun onPageDismiss() {
        reportClosed()
    }

    override fun onRewardStepVerify(currentTaskStep: Int, totalTaskStep: Int) {
    }

    override fun onRewardVerify() {
    }

    override fun onRewardVideoAdLoad(adList: List<KsRewardVideoAd?>?) {
        if (adList == null || adList.isEmpty()) {
            onAdFailed2(NoAdError())
        } else {
            for (ad in adList) {
                rewardVideoAd = ad
                rewardVideoAd?.setRewardAdInteractionListener(this)
                reportLoad(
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
        reportShow(
            formatEcpm((rewardVideoAd?.getECPM() ?: 0) * 100)
        )
    }

    override fun onVideoSkipToEnd(playDuration: Long) {
    }

    override fun onError(code: Int, msg: String?) {
        onErrorCode(code, msg)
    }

    override fun onAdClicked() {
        reportClick(
            formatEcpm((rewardVideoAd?.getECPM() ?: 0) * 100)
        )
    }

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
