package app.wallet

import Efff7f546fE.ApiError
import adcallback.AdCallback
import ads.flyweight.ArgumentChecker as AdEventLog

class AdRewardListener(
    private val showDialog: Boolean,
    private val activity: CoinWithdrawActivity
) : AdCallback {
    override fun onAdShow() {}

    override fun onAdClose() {}

    override fun onAdError(adError: ApiError) {}

    override fun onAdReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        AdEventLog.log("", "", uuid, "", "", adId, "", "", requestId)
        if (showDialog) {
            CoinWithdrawActivity.showWalletDialogOf(activity)
        }
    }

}
