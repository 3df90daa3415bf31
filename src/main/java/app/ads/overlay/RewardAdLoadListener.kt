/*
 * On a loaded ad it refreshes preloader slot 1020, tracks a show and displays the ad in the
 * dialog's container with a RewardAdEventListener. A timeout only refreshes the slot.
 */
package app.ads.overlay

import ads.action.EventTracker
import ads.flyweight.AdLoader
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader as AdPreloader
import app.config.AppLifecycleTracker
import app.util3.StringDecoder

class RewardAdLoadListener(
    private val fragment: CoinRewardDialog
) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdLoader) {
        AdPreloader.instance.refreshAd(1020)
        EventTracker.trackShow(fragment.getTrackingName() + StringDecoder.decode("", ""))

        // Without a current activity the ad is tracked but never shown.
        val activity = AppLifecycleTracker.instance.currentActivity ?: return
        val container = fragment.binding.adContainer
        adFlyweight.show(activity, container, RewardAdEventListener(fragment))
    }

    override fun onTimeout() {
        AdPreloader.instance.refreshAd(1020)
    }
}
