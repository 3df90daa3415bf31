package com.b.w.core.detail

/** Reads the details (eCPM and the like) out of one kind of SDK ad object, for [GatherEntry]. */
interface IAdsDetailGather {
    fun gather(ad: Any?): Map<*, *>?

    companion object {
        const val ECPM = "ecpm"
        const val REQUEST_ID = "requestId"
        const val SDK_NAME = "sdkName"
        const val SLOT_ID = "slotId"
        const val NETWORK_FIRM_ID = "networkFirmId"
        const val PLACEMENT_ID = "placementId"
    }
}
