package app.ads.overlay

import ads.action.EventTracker
import ads.flyweight.AdLoader
import app.ad.callback.AdCallback
import app.ad.callback.AdPreloader
import app.config.AppLifecycleTracker
import app.util3.StringDecoder

class RewardAdLoadListener(
    private val fragment: RewardDialogFragment
) : AdCallback {
    override fun onAdLoaded(adFlyweight: AdLoader) {
        AdPreloader.lazyInstance.refreshAd(1020)
        EventTracker.trackShow(fragment.getTrackingName() + StringDecoder.decode("", ""))

        val activity = AppLifecycleTracker.lazyInstance.currentActivity ?: return
        val container = fragment.binding.adContainer
        adFlyweight.showAd(activity, container, RewardAdEventListener(fragment))
    }

    override fun onTimeout() {
        AdPreloader.lazyInstance.refreshAd(1020)
    }
}
