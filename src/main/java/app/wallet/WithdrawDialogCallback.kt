/*
 * Handles a dialog host's two choices: confirm shows a toast, starts a login on the host's
 * activity and dismisses, while cancel only dismisses.
 */
package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import app.util.ToastUtils as AdAnalyzer
import app.config.BaseDialogActivity
import auth.WxLoginManager
import app.util3.StringDecoder

class WithdrawDialogCallback(private val fragment: EmpowerFragment) :
    EmpowerFragment.EmpowerListener {
    override fun confirm() {
        AdAnalyzer.showToast(StringDecoder.decode("", ""))
        val activity = fragment.requireActivity()
        // The cast throws ClassCastException if the host activity is not a BaseDialogActivity.
        WxLoginManager.startWxLogin(activity as BaseDialogActivity)
        fragment.dismissAllowingStateLoss()
    }

    override fun cancel() {
        fragment.dismissAllowingStateLoss()
    }

}
