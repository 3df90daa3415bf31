/*
 * Picks a dialog for the coin task fragment from the user's day count and login state. From day
 * seven on, logged-in users get a withdraw dialog, and everyone else gets a prompt whose confirm
 * starts WeChat login. Before that, a remaining-ads dialog is shown. All of them go on the
 * activity's support fragment manager.
 */
package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.account2.UserManager
import app.ads.overlay.RemainingAdsDialogFragment
import app.ads.overlay.WithdrawDialog
import app.config.BaseDialogActivity
import app.config.AttachListener as DismissListener
import auth.WxLoginManager
import ads.action.EventTracker
import app.util3.Strings

fun showRewardDialog(fragment: CoinTaskFragment) {
    // The threshold is inclusive: a count of 7 takes the withdraw/login branch, while 6 takes the
    // remaining-ads branch.
    if (UserManager.getDayCount() >= 7) {
        if (UserManager.isLoggedIn()) {
            val dialogFragment = WithdrawDialog()
            dialogFragment.show(
                fragment.requireActivity().supportFragmentManager,
                Strings.decode("", "")
            )
        } else {
            val dialogFragment = EmpowerFragment()
            dialogFragment.setListener(object : EmpowerFragment.EmpowerListener {
                override fun confirm() {
                    EventTracker.trackEvent(Strings.decode("", ""))
                    // The cast throws ClassCastException if the host activity is not a
                    // BaseDialogActivity. The dialog is dismissed only after login has been
                    // started.
                    WxLoginManager.startWxLogin(dialogFragment.requireActivity() as BaseDialogActivity)
                    dialogFragment.dismissAllowingStateLoss()
                }

                override fun cancel() {
                    dialogFragment.dismissAllowingStateLoss()
                }
            })
            dialogFragment.show(
                fragment.requireActivity().supportFragmentManager,
                Strings.decode("", "")
            )
        }
    } else {
        val dialogFragment = RemainingAdsDialogFragment()
        dialogFragment.dismissListener = object : DismissListener {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun attach(activity: FragmentActivity) {
                // The pin-widget request runs only while the reward is unclaimed, and attach is
                // marked as requiring API 26.
                if (!WalletManager.instance.isRewardClaimed) {
                    fragment.requestPinWidget()
                }
            }
        }
        dialogFragment.show(
            fragment.requireActivity().supportFragmentManager,
            Strings.decode("", "")
        )
    }
}
