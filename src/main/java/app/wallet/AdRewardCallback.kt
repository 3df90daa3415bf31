/*
 * Reacts to an action callback for the withdraw screen. Confirm and dismiss both open device
 * settings from the fragment's activity and then show a long toast, while retry and error do
 * nothing.
 */
package app.wallet

import app.account2.ActionCallback
import app.launch.DeviceIntents
import app.util.ToastUtils
import app.util.AppContext
import app.util3.Strings

class AdRewardCallback(
    private val fragment: WithdrawFragment,
) : ActionCallback {
    override fun onConfirm() {
        val activity = fragment.requireActivity()
        DeviceIntents.launchSettings(
            activity,
            Strings.decode("", ""),
        )
        ToastUtils.longToastShow("", "", AppContext)
    }

    /**
     * This repeats onConfirm's steps, so dismissing also leads to settings.
     */
    override fun onDismiss2() {
        val activity = fragment.requireActivity()
        DeviceIntents.launchSettings(
            activity,
            Strings.decode("", ""),
        )
        ToastUtils.longToastShow("", "", AppContext)
    }

    override fun onRetry() {
        // no-op
    }

    override fun onError() {
        // no-op
    }
}
