package dynamic

import com.b.w.core.detail.IAdsDetailGather
import common.ReflectiveAdapterHolder

// Gatherers for ad classes found by name at run time: they read the eCPM the ad's getter gives.

open class ReflectiveEcpmGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? {
        val holder = ReflectiveAdapterHolder.of(ad)
        val ecpm = listOf("getECPM", "getEcpm", "getECPMLevel").firstNotNullOfOrNull { holder.call(it).value }
            ?: return null
        return mapOf(IAdsDetailGather.ECPM to ecpm)
    }
}

class DynamicGatherAdapterA : ReflectiveEcpmGather()

class DynamicGatherAdapterB : ReflectiveEcpmGather()
