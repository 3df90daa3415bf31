/*
 * Waits five seconds, then, unless an overlay is already showing, requests an ad and shows it over
 * the current activity inside the page's adContainer. The request, the load, the show, the
 * dismissal and each reward are logged to analytics, each tagged with the page's tracking name.
 * Unlike the dialog listener, this path never shows a fallback ad. Because the function suspends,
 * it must run inside a coroutine.
 */
package app.ads

import ads.action.Analytics
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdProvider
import ads.flyweight.ArgumentChecker
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.OverlayState
import app.config.AppLifecycleTracker
import app.util3.Strings.StringDecoder
import kotlinx.coroutines.delay

suspend fun delayedAdShow(page: AdPage) {
    // The delay suspends without blocking a thread, and if the calling coroutine is cancelled
    // during the wait, nothing after it runs.
    delay(timeMillis = 5L * 1000L)

    // The overlay is checked only once, right after the wait, and is not checked again before the
    // ad is shown.
    if (!OverlayState.isShowing()) {
        Analytics.EventTracker.logAdRequest(page.getTrackingName() + StringDecoder.decode("", ""))

        // The callback object receives the load result, and the page's lifecycleScope is passed as
        // the final argument.
        AdLoader.instance.loadAd(0x400, 0, 0, object : AdCallback {
            override fun onTimeout() {}

            override fun onAdLoaded(adFlyweight: AdProvider) {
                Analytics.EventTracker.logAdLoaded(page.getTrackingName() + StringDecoder.decode("", ""))

                // When no activity is current at load time, the ad is not shown, and only the load
                // event is logged.
                AppLifecycleTracker.instance.currentActivity?.let { activity ->
                    adFlyweight.show(activity, page.binding.adContainer, object : AdEventListener {

                        override fun onAdDismissed() {
                            Analytics.EventTracker.logAdCallback(page.getTrackingName() + StringDecoder.decode("", ""))
                        }

                        override fun onAdShown() {
                            Analytics.EventTracker.logAdCallback(page.getTrackingName() + StringDecoder.decode("", ""))
                        }

                        override fun onAdError(adError: ApiError) {
                        }

                        override fun onReward(
                            uuid: String,
                            slotId: Int,
                            platformId: Int,
                            adId: String,
                            price: Long,
                            adActivityTime: Long,
                            requestId: String
                        ) {
                            // Only the uuid, adId and requestId values are checked. The price,
                            // slot, platform and timing values go unused here.
                            ArgumentChecker.checkArguments(
                                "",
                                "",
                                uuid,
                                "",
                                "",
                                adId,
                                "",
                                "",
                                requestId
                            )
                            Analytics.EventTracker.logAdRevenue(page.getTrackingName() + StringDecoder.decode("", ""))
                        }
                    })
                }
            }
        }, page.lifecycleScope)
    }
}
