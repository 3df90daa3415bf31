/*
 * Handles an ad load result for the withdraw screen, clearing the loading state whether the ad
 * arrives or the load times out.
 */
package app.wallet

import ads.flyweight.AdLoader as AdFlyweight
import app.ad.callback.AdCallback as AdLoadListener
import app.animdialog.AdLogger
import app.util.ToastUtils

class AdCallback(private val activity: CoinWithdrawActivity) : AdLoadListener {
    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        activity.hideLoading()
        // An AdListener bound to this activity handles the shown ad's events.
        adFlyweight.show2(activity, activity.binding.adContainer, AdListener(activity))
    }

    override fun onTimeout() {
        AdLogger.log("", "", ToastUtils)
        activity.hideLoading()
    }
}
