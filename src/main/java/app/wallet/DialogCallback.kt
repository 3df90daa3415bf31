/*
 * Handles an action prompt for a CoinRewardDialog: confirm and onDismiss2 both open settings from
 * the host activity and show a toast, while onError and onRetry do nothing.
 */
package app.wallet

import app.account2.ActionCallback
import app.launch.DeviceIntents
import app.util.ToastUtils
import app.util.AppContext
import app.util3.Strings as Events

class DialogCallback(private val owner: CoinRewardDialog) : ActionCallback {
    override fun onError() {}

    override fun onConfirm() {
        // requireActivity throws if the dialog has been detached.
        DeviceIntents.launchSettings(
            owner.requireActivity(),
            Events.StringDecoder.decode("","")
        )
        ToastUtils.show("","", AppContext)
    }

    override fun onDismiss2() {
        DeviceIntents.launchSettings(
            owner.requireActivity(),
            Events.StringDecoder.decode("","")
        )
        ToastUtils.show("","", AppContext)
    }

    override fun onRetry() {}
}
