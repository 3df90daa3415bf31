/*
 * Creates a fresh LoadingDialog2 on every invoke, as a function value.
 */
package app.wallet

import app.dialog.LoadingDialog2

object RewardDialogFactory: () -> LoadingDialog2 {

    override fun invoke(): LoadingDialog2 = LoadingDialog2()
}
