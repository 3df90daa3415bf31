/*
 * Handles ActionCallback results for CoinWalletActivity. Confirm and dismiss take the same path:
 * open a settings screen for the activity with a decoded argument, then show a toast. Errors and
 * retries trigger nothing.
 */
package app.wallet

import app.account2.ActionCallback
import app.launch.DeviceIntents
import app.util3.StringDecoder
import app.util.ToastUtils as ToastHelper
import app.util.ToastUtils

class ActionListener(private val activity: CoinWalletActivity) : ActionCallback {

    override fun onConfirm() {
        DeviceIntents.launchSettings(activity, StringDecoder.decode("", ""))
        ToastHelper.show("", "", ToastUtils)
    }

    override fun onDismiss2() {
        DeviceIntents.launchSettings(activity, StringDecoder.decode("", ""))
        ToastHelper.show("", "", ToastUtils)
    }

    override fun onError() {
    }

    override fun onRetry() {
    }
}
