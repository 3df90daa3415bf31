package app.wallet

class ConfirmDialogListener(private val fragment: CoinTaskFragment, private val dialog: AdLoadingFragment) :
    AdLoadingFragment.Listener {
    override fun onConfirm() {
        fragment.showFallbackAd()
        dialog.dismissAllowingStateLoss()
    }

    override fun cancel() {
        WalletManager.instance.markWithdrawDone()
        fragment.setupProgressOf()
        dialog.dismissAllowingStateLoss()
    }
}
