/*
 * Shows a loaded ad in the activity's ad container, sending its events to an AdEventForwarder for
 * the same activity and wallet state; on timeout, closes the hint dialog and shows a toast.
 */
package app.wallet

import ads.flyweight.AdLoader
import app.ad.callback.AdCallback
import app.util.ToastUtils
import logging.LogLevel as ToastType

/**
 * Ad callback that shows the loaded ad in the activity's ad container.
 */
class AdShowCallback(
    private val activity: WithdrawActivity,
    private val walletState: WalletState
) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdLoader) {
        adFlyweight.show2(
            activity,
            activity.binding.adContainer,
            AdEventForwarder(activity, walletState)
        )
    }

    override fun onTimeout() {
        activity.dismissHintDialog()
        ToastUtils.show("", "", ToastType.DEFAULT)
    }
}
