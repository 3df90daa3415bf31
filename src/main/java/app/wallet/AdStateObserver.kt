/*
 * Handles ad callbacks for a CoinRewardDialog the same way AdStateListener does: a reward checks
 * uuid, adId and requestId, then shows the withdraw view only when refreshCoins is true, and
 * dismissal closes the progress dialog.
 */
package app.wallet

import Efff7f546fE.ApiError
import ads.flyweight.ArgumentChecker
import ads.flyweight.AdEventListener

class AdStateObserver(private val owner: CoinRewardDialog, private val refreshCoins: Boolean) : AdEventListener {
    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String,
    ) {
        ArgumentChecker.checkArguments(
            "", "", uuid,
            "", "", adId,
            "", "", requestId
        )
        // refreshCoins is fixed for each instance by whoever creates the observer.
        if (refreshCoins) {
            owner.showWithdraw()
        }
    }

    override fun onAdError(adError: ApiError) {}

    override fun onAdDismissed() {
        owner.progressDialog.dismissAllowingStateLoss()
    }

    override fun onAdShown() {}
}
