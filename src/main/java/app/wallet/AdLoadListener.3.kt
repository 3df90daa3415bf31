/*
 * Turns rewarded-ad callbacks for a RewardDialog2 into a wallet withdrawal. On reward it withdraws
 * the item at the adapter's position and passes the outcome to a WithdrawResultHandler bound to
 * the same dialog. An out-of-range position or an ad error closes the dialog and shows a toast
 * instead.
 */
package app.wallet

import Efff7f546fE.ApiError
import app.util3.StringDecoder
import ads.flyweight.AdEventListener
import toast.ToastHelper
import ads.action.EventTracker
import util.AppContext

class AdLoadListener(private val dialog: RewardDialog2) : AdEventListener {

    override fun onRewarded(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
        EventTracker.trackLoad(StringDecoder.decode("", ""))
        // Withdraw only while the selected position still points into the item list
        if (RewardDialog2.accessAdapter(dialog).position < dialog.adapter.items.size) {
            // The dialog stays open on this path, because WithdrawResultHandler closes it once the
            // withdrawal reports back.
            WalletManager.instance.withdraw(dialog.adapter.items[dialog.adapter.position], WithdrawResultHandler(dialog))
        } else {
            EventTracker.trackReward(StringDecoder.decode("", ""))
            dialog.requestClose()
            ToastHelper.show("", "", AppContext.instance)
        }
    }

    override fun onAdClick() {}

    override fun onDismiss() {}

    override fun onAdError(adError: ApiError) {
        dialog.requestClose()
        ToastHelper.show("", "", AppContext.instance)
    }
}
