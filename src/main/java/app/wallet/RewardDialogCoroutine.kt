package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import app.account2.UserManager
import app.ads.overlay.RemainingAdsDialogFragment
import app.ads.overlay.WithdrawDialog
import app.util3.StringDecoder

/**
 * Shows a dialog chosen by the user's remaining days and login status.
 *
 * With at least 7 remaining days a logged-in user gets the withdraw dialog and any other user gets the
 * login dialog; with fewer days the remaining-ads dialog is shown.
 */
fun CoinWidgetConfigActivity.showCoinDialogFor() {
    if (UserManager.getDayCount() >= 7) {
        if (UserManager.isLoggedIn()) {
            WithdrawDialog().also { it.show(supportFragmentManager, StringDecoder.decode("", "")) }
        } else {
            EmpowerFragment()
                    .also { it.setListener(RewardDialogCallback(it)) }
                    .also { it.show(supportFragmentManager, StringDecoder.decode("", "")) }
        }
    } else {
        RemainingAdsDialogFragment()
            .also { it.dismissListener = AdErrorHandler(this) }
            .also { it.show(supportFragmentManager, StringDecoder.decode("", "")) }
    }
}
