package shared

import android.content.Context
import com.b.w.ad.pangle.gather.ICheckPanglePluginVersionExistingSwitch
import com.b.w.core.detail.IAdsDetailGather
import com.bytedance.sdk.openadsdk.TTClientBidding
import common.ReflectiveAdapterHolder
import common.RequestIdGatherer

/** The mediation result a Pangle/GroMore ad carries: the network that filled, its slot, eCPM and request id. */
class ClientBiddingGather : IAdsDetailGather {
    override fun gather(ad: Any?): Map<*, *>? {
        val ecpm = ReflectiveAdapterHolder.of(ad).call("getMediationManager").call("getShowEcpm")
        if (ecpm.value == null) return null
        return mapOf(
            IAdsDetailGather.SDK_NAME to ecpm.call("getSdkName").value,
            IAdsDetailGather.SLOT_ID to ecpm.call("getSlotId").value,
            IAdsDetailGather.ECPM to ecpm.call("getEcpm").value,
            IAdsDetailGather.REQUEST_ID to ecpm.call("getRequestId").value
        )
    }
}

class ClientBiddingRequestId : RequestIdGatherer() {
    override fun gather(ad: Any?): String? =
        ReflectiveAdapterHolder.of(ad).call("getMediationManager").call("getShowEcpm").call("getRequestId").value as? String
}

object ClientBiddingValueExtractor {
    @JvmStatic
    fun extract(bidding: TTClientBidding?): Map<*, *>? = ClientBiddingGather().gather(bidding)
}

/** Keeps the application context the gatherers read from. */
class ContextInitializer private constructor() {
    var context: Context? = null
        private set

    fun init(context: Context?) {
        this.context = context?.applicationContext ?: context
    }

    companion object {
        private val instance = ContextInitializer()

        @JvmStatic
        fun getInstance(): ContextInitializer = instance
    }
}

/** Whether the GroMore mediation classes are there to gather from. */
object GmSupportChecker {
    @JvmStatic
    fun isSupported(): Boolean =
        ReflectiveAdapterHolder.findClass("com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager") != null
}

object PanglePluginVersionSwitchHolder {
    var switch: ICheckPanglePluginVersionExistingSwitch? = null
}

/** The name and id under which the Tencent (YLH) network takes part in bidding. */
object YlhBiddingNetworkHolder {
    @JvmField
    var networkName: String? = null

    @JvmField
    var networkId: String? = null
}
