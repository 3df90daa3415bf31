package topon

import com.anythink.core.api.ATAdInfo
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.splashad.api.ATSplashAd
import com.b.w.core.detail.IAdsDetailGather
import com.bytedance.sdk.openadsdk.TTClientBidding
import common.RequestIdGatherer

// TopOn's ads: the details of the network ad that filled, read from its ad info.

/** The details of one TopOn ad info: the network that filled, its placement and eCPM. */
class ToponAdInfoWrapperGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? = (ad as? ATAdInfo)?.let {
        mapOf(
            IAdsDetailGather.NETWORK_FIRM_ID to it.getNetworkFirmId(),
            IAdsDetailGather.PLACEMENT_ID to it.getNetworkPlacementId(),
            IAdsDetailGather.ECPM to it.getEcpm()
        )
    }
}

class ToponRewardVideoWrapperGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? = ToponAdInfoWrapperGather().gather((ad as? ATRewardVideoAd)?.checkAdStatus()?.getATTopAdInfo())
}

class ToponSplashWrapperGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? = ToponAdInfoWrapperGather().gather((ad as? ATSplashAd)?.checkAdStatus()?.getATTopAdInfo())
}

class ToponInterstitialWrapperGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? = ToponAdInfoWrapperGather().gather((ad as? ATInterstitial)?.checkAdStatus()?.getATTopAdInfo())
}

class ToponAdInfoWrapperRequestId : RequestIdGatherer()

class ToponRewardVideoWrapperRequestId : RequestIdGatherer() {
    override fun gather(ad: Any?): String? = super.gather((ad as? ATRewardVideoAd)?.checkAdStatus()?.getATTopAdInfo())
}

/** The custom networks TopOn mediates through the app's own adapters, and the ad classes those hold. */
object ToponNetworkFirmRegistry {
    @JvmField
    var firmIds: Map<Int, String>? = mapOf(101483 to "gromore", 101603 to "gromore")

    @JvmField
    var adapterClasses: List<Class<*>> = listOf(TTClientBidding::class.java)
}
