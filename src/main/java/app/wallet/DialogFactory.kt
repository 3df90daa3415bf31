/*
 * Singleton factory that returns a fresh LoadingDialog2 on every invoke.
 */
package app.wallet

import app.dialog.LoadingDialog2

object DialogFactory : () -> LoadingDialog2 {
    override fun invoke(): LoadingDialog2 {
        return LoadingDialog2()
    }
}
