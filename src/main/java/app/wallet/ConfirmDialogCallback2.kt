/*
 * Handles the dialog's two buttons: confirm records a click, starts the Wx login and dismisses the
 * dialog, while cancel only dismisses it.
 */
package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import ads.action.Analytics
import app.config.BaseDialogActivity
import app.util3.StringDecoder
import auth.WxLoginManager as ActivityRouter

class ConfirmDialogCallback2(private val fragment: EmpowerFragment) :
    EmpowerFragment.EmpowerListener {
    override fun confirm() {
        Analytics.trackClick(StringDecoder.decode("", ""))
        // This cast throws unless the host activity is a BaseDialogActivity.
        ActivityRouter.startWxLogin(fragment.requireActivity() as BaseDialogActivity)
        fragment.dismissAllowingStateLoss()
    }

    override fun cancel() {
        fragment.dismissAllowingStateLoss()
    }
}
