/*
 * ShowDialogLambda attaches this listener to its consent dialog. Confirm tracks a click, starts
 * WxLoginManager login from the host activity and dismisses; cancel just dismisses.
 */
package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import ads.action.EventTracker
import auth.WxLoginManager
import app.config.BaseDialogActivity
import app.util3.StringDecoder

class ConfirmListener(private val dialog: EmpowerFragment) : EmpowerFragment.EmpowerListener {
    override fun confirm() {
        EventTracker.trackClick(StringDecoder.decode("", ""))
        WxLoginManager.startWxLogin(dialog.requireActivity() as BaseDialogActivity)
        // This dismissal still goes through if the activity has already saved its state.
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        dialog.dismissAllowingStateLoss()
    }
}
