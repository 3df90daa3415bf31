package app.ad.policy

import app.account2.VipManager

/** Whether ads may show: the ad-free (VIP) state, asked of the server again on [refresh]. */
object AdPolicy {

    @JvmStatic
    fun getInstance(): AdPolicy = this

    fun refresh() = VipManager.fetchVipInfo()
}
