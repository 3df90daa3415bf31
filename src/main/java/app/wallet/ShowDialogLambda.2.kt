/*
 * Chooses a dialog from the user's day count and login state. From day seven on, logged-in users
 * get WithdrawDialog and everyone else gets a DialogHost login prompt. On earlier days
 * RemainingAdsDialogFragment is shown.
 */
package app.wallet

import app.wallet.DialogHost as EmpowerFragment
import app.account2.UserManager
import app.ads.overlay.RemainingAdsDialogFragment
import app.ads.overlay.WithdrawDialog
import app.util3.Strings as Events

class ShowDialogLambda(private val owner: CoinRewardDialog) {
    operator fun invoke() {
        // A count of exactly 7 already qualifies: 6 shows the remaining-ads prompt, while 7 goes
        // on to the login check.
        if (UserManager.getDayCount() >= 7) {
            if (UserManager.isLoggedIn()) {
                // 账号登陆状态，直接进入兑现页
                val dialog = WithdrawDialog()
                dialog.show(
                    owner.requireActivity().supportFragmentManager,
                    Events.StringDecoder.decode("",""),
                )
            } else {
                // 账号未登陆态，引导登录
                val df = EmpowerFragment()
                df.setListener(SettingsDialogListener(df))
                df.show(
                    owner.requireActivity().supportFragmentManager,
                    Events.StringDecoder.decode("",""),
                )
            }
        } else {
            // 引导看视频提示
            val f = RemainingAdsDialogFragment()
            // The prompt's dismissal is routed to ActivityCheckListener with the owner.
            f.dismissListener = ActivityCheckListener(owner)
            f.show(
                owner.requireActivity().supportFragmentManager,
                Events.StringDecoder.decode("",""),
            )
        }
    }
}
