/*
 * Ignores ad show, dismiss and error callbacks; on a reward it logs the reward's uuid, ad id and
 * request id, then may open the activity's wallet dialog.
 */
package app.wallet

import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener as AdCallback
import ads.flyweight.ArgumentChecker as AdEventLog

class AdRewardListener(
    private val showDialog: Boolean,
    private val activity: CoinWithdrawActivity
) : AdCallback {
    override fun onAdShown() {}

    override fun onAdDismissed() {}

    override fun onAdError(adError: ApiError) {}

    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        AdEventLog.log("", "", uuid, "", "", adId, "", "", requestId)
        // The flag fixed at construction decides this; when false, only the log call runs.
        if (showDialog) {
            activity.showWalletDialog()
        }
    }

}
