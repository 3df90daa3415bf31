/*
 * Handles loading of the wallet ad for a CoinTaskFragment. Once the ad is loaded, it records a
 * show event and displays the ad in the fragment's adContainer, where WalletAdLoadCallback handles
 * the reward. On timeout, it records the event, closes the fragment and logs.
 */
package app.wallet

import ads.flyweight.AdLoader as AdRenderer
import app.ad.callback.AdCallback
import ads.action.EventTracker as AnalyticsTracker
import app.animdialog.UiMessages
import app.util.AppContext
import app.util3.Strings

class WalletAdShowCallback(
    private val fragment: CoinTaskFragment
) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdRenderer) {
        AnalyticsTracker.EventTracker.trackShow(Strings.decode("", ""))

        adFlyweight.show2(
            fragment.requireActivity(),
            fragment.binding.adContainer,
            WalletAdLoadCallback(fragment)
        )
    }

    override fun onTimeout() {
        AnalyticsTracker.EventTracker.trackShow(Strings.decode("", ""))

        fragment.requestClose()
        UiMessages.AdLogger.log("", "", app.util.ToastUtils)
    }
}
