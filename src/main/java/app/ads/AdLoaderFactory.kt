/*
 * Acts as a function object that builds a new LoadingDialog2 on every call.
 */
package app.ads

import app.dialog.LoadingDialog2

object AdLoaderFactory : () -> LoadingDialog2 {
    override fun invoke(): LoadingDialog2 = LoadingDialog2()
}
