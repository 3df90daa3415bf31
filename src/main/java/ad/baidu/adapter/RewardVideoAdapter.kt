package ad.baidu.adapter

import adsdk.platform.SdkEnvironment
import android.app.Activity
import android.view.ViewGroup
import com.baidu.mobads.sdk.api.RewardVideoAd
import ads.flyweight.AdEventListener
import ads.flyweight.AdPlacement
import ads.flyweight.RewardAdShower
import ads.flyweight.RewardVerifyCallback
import app.util3.StringDecoder

class RewardVideoAdapter(adInfo: AdPlacement) : BaseAdWrapper(adInfo), RewardAdShower,
    RewardVideoAd.RewardVideoAdListener {

    private var rewardVerifyCallback: RewardVerifyCallback? = null

    private val adLazy = lazy {
        RewardVideoAd(SdkEnvironment.context, adInfo.platformAdId, this)
    }

    private val ad by adLazy

    override fun setRewardVerifyCallback(onRewardVerifyCallback: RewardVerifyCallback) {
        rewardVerifyCallback = onRewardVerifyCallback
    }

    override fun doShow(
        activity: Activity,
        parentView: ViewGroup,
        flyweightShowCallback: AdEventListener?
    ) {
        ad.show()
    }

    override fun load() {
        super.load()
        ad.load()
    }

    override fun playCompletion() {
        // no op
    }

    override fun onAdLoaded() {
        val ecpmLevel = ad.getECPMLevel()
        val ecpmString = ((ecpmLevel?.toFloatOrNull() ?: 0f) * 100).toString()
        onAdLoaded(ecpmString
        )
    }

    override fun onVideoDownloadFailed() {
        // no op
    }


    override fun onAdShow() {
        val ecpmLevel = ad.getECPMLevel()
        val ecpmString = if (ecpmLevel.isNullOrEmpty()) {
            StringDecoder.decode("", "")
        } else {
            ((ad.getECPMLevel()?.toFloat() ?: 0f) * 100).toString()
        }
        onAdShow(price = ecpmString)
    }

    override fun onVideoDownloadSuccess() {
        // no op
    }

    override fun onAdSkip(progress: Float) {
        // no op
    }

    override fun onAdClose(rate: Float) {
        onAdClosed()
    }

    override fun onRewardVerify(reward: Boolean) {
        rewardVerifyCallback?.onRewardVerified()
    }

    override fun onAdFailed(message: String?) {
        onErrorCode(-1, message)
    }

    override fun onAdClick() {
        val ecpmLevel = ad.getECPMLevel()
        val ecpmString = if (ecpmLevel.isNullOrEmpty()) {
            StringDecoder.decode("", "")
        } else {
            ((ad.getECPMLevel()?.toFloat() ?: 0f) * 100).toString()
        }
        onAdClick(price = ecpmString)
    }
}
