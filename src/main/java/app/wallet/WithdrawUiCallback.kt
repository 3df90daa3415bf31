package app.wallet

/** Told the outcome of WithdrawViewModel's condition check and withdraw request for a wallet entry. */
interface WithdrawUiCallback {
    fun onStatusChanged(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletState)
}
