/*
 * Callback for choosing a wallet entry; the passed state may be null.
 */
package app.wallet

interface WalletItemCallback {
    fun onWalletItemSelected(walletItemData: WalletState?)
}
