/*
 * Handles the two buttons of a DialogHost prompt: confirm tracks an event, calls launchWxLogin
 * with the host activity and dismisses, while cancel only dismisses.
 */
package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import app.config.BaseDialogActivity
import app.util3.StringDecoder
import login.LoginHelper
import ads.action.EventTracker

/**
 * 提现对话框回调
 * @property fragment 赋能Fragment
 */
class WithdrawDialogCallback(
    val fragment: EmpowerFragment
) : EmpowerFragment.EmpowerListener {

    /**
     * 确认回调
     */
    override fun confirm() {
        EventTracker.trackConfirm(StringDecoder.decode("", ""))
        // The cast throws unless the host activity is a BaseDialogActivity.
        LoginHelper.launchWxLogin(fragment.requireActivity() as BaseDialogActivity)
        // State-loss dismissal still works after the activity has saved its state.
        fragment.dismissAllowingStateLoss()
    }

    /**
     * 取消回调
     */
    override fun cancel() {
        fragment.dismissAllowingStateLoss()
    }
}
