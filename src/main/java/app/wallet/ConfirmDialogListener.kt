/*
 * Routes the AdLoadingFragment's buttons to the CoinTaskFragment. Confirm shows a fallback ad, and
 * cancel marks the withdrawal done and resets progress. Both then dismiss the dialog.
 */
package app.wallet

class ConfirmDialogListener(private val fragment: CoinTaskFragment, private val dialog: AdLoadingFragment) :
    AdLoadingFragment.ActionListener {
    override fun onConfirm() {
        fragment.showFallbackAd()
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        WalletManager.instance.markWithdrawDone()
        fragment.setupProgressBar()
        dialog.dismissAllowingStateLoss()
    }
}
