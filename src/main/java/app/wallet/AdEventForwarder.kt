/*
 * Reacts to ad events on the withdraw screen: an error closes the hint dialog and shows a toast,
 * and a reward checks its arguments before the withdrawal. Shown and dismissed events are ignored.
 */
package app.wallet

import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import Efff7f546fE.ApiError
import app.util.ToastUtils
import logging.LogLevel as ToastType

/**
 * Forwards ad lifecycle events to the activity and wallet state.
 */
class AdEventForwarder(
    private val activity: WithdrawActivity,
    private val walletState: WalletState
) : AdEventListener {

    override fun onAdShown() {}

    override fun onAdError(adError: ApiError) {
        activity.dismissHintDialog()
        ToastUtils.show("", "", ToastType.DEFAULT)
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
        ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
        // The withdrawal runs only here, after a reward, using the wallet state this forwarder was
        // built with.
        activity.viewModel().withdraw(walletState, activity)
    }

    override fun onAdDismissed() {}
}
