/*
 * Handles the login prompt's buttons. Confirming records an analytics purchase event, starts
 * WxLoginManager login from the host activity and dismisses. Cancelling only dismisses.
 */
package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import ads.action.Analytics
import app.config.BaseDialogActivity
import auth.WxLoginManager
import app.util3.StringDecoder

/**
 * Handles the buttons of the [EmpowerFragment] dialog.
 */
class RewardDialogCallback(
    private val dialog: EmpowerFragment
) : EmpowerFragment.EmpowerListener {

    override fun confirm() {
        Analytics.purchase(StringDecoder.decode("", ""))

        // The cast throws ClassCastException if the host activity is not a BaseDialogActivity.
        val activity = dialog.requireActivity() as BaseDialogActivity

        activity.let(WxLoginManager::startWxLogin)
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() = dialog.dismissAllowingStateLoss()

}
