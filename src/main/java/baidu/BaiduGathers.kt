/*
 * Gathers ad details for four Baidu ad types. Each gatherer casts its argument to one ad class and
 * returns a one-entry map from the ECPM key to that ad's eCPM level, or null when the argument is
 * null or of any other class. BaiduRewardVideoRequestId adds nothing to RequestIdGatherer.
 */
package baidu

import com.b.w.core.detail.IAdsDetailGather
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.FullScreenVideoAd
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.baidu.mobads.sdk.api.SplashAd
import common.RequestIdGatherer

// The Baidu ads' details: their eCPM level.

class BaiduExpressInterstitialGather : IAdsDetailGather {
    /**
     * as? gives null on a type mismatch, which skips let: a RewardVideoAd passed here returns
     * null, not a map.
     */
    override fun gather(ad: Any?): Map<*, *>? = (ad as? ExpressInterstitialAd)?.let { mapOf(IAdsDetailGather.ECPM to it.getECPMLevel()) }
}

class BaiduFullScreenVideoGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? = (ad as? FullScreenVideoAd)?.let { mapOf(IAdsDetailGather.ECPM to it.getECPMLevel()) }
}

class BaiduRewardVideoGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? = (ad as? RewardVideoAd)?.let { mapOf(IAdsDetailGather.ECPM to it.getECPMLevel()) }
}

class BaiduSplashGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? = (ad as? SplashAd)?.let { mapOf(IAdsDetailGather.ECPM to it.getECPMLevel()) }
}

class BaiduRewardVideoRequestId : RequestIdGatherer()
