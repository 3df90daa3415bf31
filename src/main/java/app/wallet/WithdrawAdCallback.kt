/*
 * Handles ad load results for a WithdrawFragment. On load it records an event once and shows the
 * ad in the fragment's container. On timeout it records an event and asks the fragment to close.
 */
package app.wallet

import ads.action.EventTracker
import ads.flyweight.AdLoader as AdRenderer
import app.animdialog.AdLogger
import app.util.ToastUtils
import app.util3.StringDecoder

class WithdrawAdCallback(
    private val fragment: WithdrawFragment
): app.ad.callback.AdCallback {
    override fun onAdLoaded(adFlyweight: AdRenderer) {
        EventTracker.trackOnce(StringDecoder.decode("", ""))
        val activity = fragment.requireActivity()
        val container = fragment.binding.adContainer
        adFlyweight.show2(activity, container, WithdrawFragment.AdLoadListener(fragment))
    }

    override fun onTimeout() {
        EventTracker.trackOnce(StringDecoder.decode("", ""))
        fragment.requestClose()
        AdLogger.log("", "", ToastUtils)
    }
}
