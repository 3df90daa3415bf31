/*
 * Handles a prompt's callbacks for the withdraw screen: confirm and the second dismiss callback
 * both open device settings and log, while retry and error do nothing.
 */
package app.wallet

import app.account2.ActionCallback
import app.animdialog.AdLogger
import app.launch.DeviceIntents
import app.util.ToastUtils
import app.util3.StringDecoder

class FailureCallback(private val activity: CoinWithdrawActivity) : ActionCallback {
    override fun onConfirm() {
        DeviceIntents.launchSettings(activity, StringDecoder.decode("", ""))
        AdLogger.log("", "", ToastUtils)
    }

    override fun onRetry() {}

    override fun onDismiss2() {
        DeviceIntents.launchSettings(activity, StringDecoder.decode("", ""))
        AdLogger.log("", "", ToastUtils)
    }

    override fun onError() {}
}
