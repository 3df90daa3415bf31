/*
 * Reacts to ad events for a CoinTaskFragment. An ad error closes the fragment and logs. A reward
 * passes the ad's identifiers to AdLog.log and records an analytics load event. It then starts a
 * withdrawal of the item selected in the fragment's adapter, with a WithdrawResultCallback bound
 * to the same fragment. onAdShown and onAdDismissed do nothing.
 */
package app.wallet

import ads.flyweight.AdEventListener
import Efff7f546fE.ApiError
import ads.flyweight.ArgumentChecker as AdLog
import ads.flyweight.AdLoader as AdRenderer
import ads.action.EventTracker as AnalyticsTracker
import app.animdialog.UiMessages
import app.wallet.WalletManager
import app.util.AppContext
import app.wallet.CoinTaskFragment.WithdrawResultCallback
import app.util3.Strings

class WalletAdLoadCallback(
    private val fragment: CoinTaskFragment
) : AdEventListener {

    override fun onAdError(adError: ApiError) {
        fragment.requestClose()
        UiMessages.AdLogger.log("", "", AppContext)
    }

    override fun onAdShown() {
    }

    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        // Only uuid, adId and requestId are forwarded; slotId, platformId, price and
        // adActivityTime go unused here.
        AdLog.log("", "", uuid, "", "", adId, "", "", requestId)
        AnalyticsTracker.EventTracker.trackLoad(Strings.decode("", ""))

        // Continue with the withdrawal of the selected item, or close when the selection is out of range
        if (fragment.adapter.selectedPosition < fragment.adapter.items.size) {
            // A selectedPosition of -1, which the adapter sets when ads are disabled, falls back
            // to index 0; with 3 items and -1, the first item is withdrawn.
            WalletManager.withdraw(
                fragment.adapter.items[if (fragment.adapter.selectedPosition == -1) 0 else fragment.adapter.selectedPosition],
                WithdrawResultCallback(fragment)
            )
        } else {
            // Reached when selectedPosition is at or past the end of items, such as 3 with 3
            // items, so the fragment closes instead of withdrawing.
            AnalyticsTracker.EventTracker.trackComplete(Strings.decode("", ""))
            fragment.requestClose()
            UiMessages.AdLogger.log("", "", AppContext)
        }
    }

    override fun onAdDismissed() {
    }
}
