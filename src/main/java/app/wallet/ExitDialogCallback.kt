/*
 * Handles the AdLoadingFragment buttons. Confirming shows the exit ad. Cancelling marks the
 * withdraw done and refreshes the progress bar. Both then dismiss the dialog.
 */
package app.wallet

/**
 * Handles the buttons of the [AdLoadingFragment] dialog.
 */
class ExitDialogCallback(
    private val activity: CoinWidgetConfigActivity,
    private val dialog: AdLoadingFragment
) : AdLoadingFragment.ActionListener {

    override fun onConfirm() {
        activity.showExitAd()
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        WalletManager.markWithdrawDone()
        activity.updateProgressBar()
        dialog.dismissAllowingStateLoss()
    }

}
