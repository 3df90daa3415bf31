/*
 * Replaces the reward dialog with a coin task fragment for coinNum that reuses the dialog's reward
 * and close listeners, then confirms, closes and dismisses the dialog.
 */
package app.ads.overlay

import ads.view.AdDialogHelper
import com.b.w.mobile.ui.core.createCoinTaskFragment

// 领取奖励（coinNum）
fun CoinRewardDialog.claimCoins(coinNum: Int) {
    val preRewardDialog = createCoinTaskFragment(coinNum).apply {
        setOnRewardListener(this@claimCoins.rewardListener)
        setOnCloseListener(this@claimCoins.closeListener)
    }

    dismissListener = null

    // Skipped when no activity is attached; the confirm, close and dismiss steps below still run.
    activity?.supportFragmentManager?.let {
        AdDialogHelper.showAdDialog(
            "",
            "",
            it,
            "",
            "",
            preRewardDialog,
            it
        )
    }

    requestAffirm()

    requestClose()

    dismissAllowingStateLoss()
}
