/*
 * Binding dialog fragment base whose overridden delegate is a WalletItemCallback, initially null.
 */
package app.config

import app.wallet.WalletItemCallback

import androidx.viewbinding.ViewBinding

abstract class WalletBindingDialogFragment<VB: ViewBinding>: BaseBindingDialogFragment<VB>() {
    override var delegate: WalletItemCallback? = null
}
