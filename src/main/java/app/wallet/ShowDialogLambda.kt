/*
 * Picks a dialog for CoinWalletActivity from UserManager state. Users with at least seven days see
 * WithdrawDialog when logged in, or otherwise a consent dialog wired to ConfirmListener. Everyone
 * else sees RemainingAdsDialogFragment, whose dismissal may request a pinned widget.
 */
package app.wallet

import app.account2.UserManager
import app.util3.StringDecoder
import app.ads.overlay.RemainingAdsDialogFragment
import app.ads.overlay.WithdrawDialog

class ShowDialogLambda(private val activity: CoinWalletActivity) {

    operator fun invoke() {
        val users = UserManager
        // A dayCount of 7 or more takes the withdraw branch; a dayCount of 6 shows the
        // remaining-ads dialog.
        if (users.dayCount >= 7) {
            if (users.isLoggedIn) {
                val withdrawDialog = WithdrawDialog()
                withdrawDialog.show(
                    activity.supportFragmentManager,
                    StringDecoder.decode("", "")
                )
            } else {
                EmpowerFragment().apply {
                    // The listener receives the dialog itself so it can dismiss it after confirm
                    // or cancel.
                    listener = ConfirmListener(this)
                    show(
                        this@ShowDialogLambda.activity.supportFragmentManager, StringDecoder.decode("", "")
                    )
                }
            }
        } else {
            RemainingAdsDialogFragment().apply {
                dismissListener = PermissionCallback(this@ShowDialogLambda.activity)
                show(
                    this@ShowDialogLambda.activity.supportFragmentManager,
                    StringDecoder.decode("", "")
                )
            }
        }
    }
}
