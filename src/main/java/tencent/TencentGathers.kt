package tencent

import com.b.w.core.detail.IAdsDetailGather
import com.qq.e.ads.LiteAbstractAD
import common.ReflectiveAdapterHolder
import common.RequestIdGatherer

// The Tencent (GDT) ads' details: their eCPM.

open class TencentEcpmGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? = (ad as? LiteAbstractAD)?.let { mapOf(IAdsDetailGather.ECPM to it.getECPM()) }
}

class TencentInterstitialGather : TencentEcpmGather()

class TencentRewardVideoGather : TencentEcpmGather()

class TencentSplashGather : TencentEcpmGather()

/** A splash-eye ad (TopOn's wrapper of a Tencent splash) reads through to the Tencent ad it holds. */
class TencentSplashEyeGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? =
        TencentEcpmGather().gather(ReflectiveAdapterHolder.of(ad).fieldOfType(LiteAbstractAD::class.java).value)
}

class TencentLiteRequestId : RequestIdGatherer()
