/*
 * Reads a Kuaishou ad's eCPM; each ad-kind subclass shares the same gather.
 */
package kuaishou

import com.b.w.core.detail.IAdsDetailGather
import com.kwad.sdk.api.BaseKSAd
import common.RequestIdGatherer

// The Kuaishou ads' details: their eCPM.

open class KsEcpmGather : IAdsDetailGather {
    /**
     * Anything that is not a BaseKSAd, null included, gives null rather than a map.
     */
    override fun gather(ad: Any?): Map<*, *>? = (ad as? BaseKSAd)?.let { mapOf(IAdsDetailGather.ECPM to it.getECPM()) }
}

class KsFullScreenVideoGather : KsEcpmGather()

class KsInterstitialGather : KsEcpmGather()

class KsRewardVideoGather : KsEcpmGather()

class KsSplashGather : KsEcpmGather()

class KsRequestId : RequestIdGatherer()
