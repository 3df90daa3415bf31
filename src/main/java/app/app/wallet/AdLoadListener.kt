/*
 * Handles an ad load result for CoinWidgetConfigActivity: a loaded ad is tracked and shown in the
 * activity's container, while a timeout is tracked, closes the hint dialog and is logged.
 */
package app.wallet

import ads.action.EventTracker
import android.widget.FrameLayout
import app.ad.callback.AdCallback
import ads.flyweight.AdLoader as AdFlyweight
import app.animdialog.AdLogger
import logging.LogLevel.DEFAULT as ReportChannel
import app.util3.StringDecoder

/** Receives the ad load result and shows the ad in the activity's ad container. */
class AdLoadListener(val activity: CoinWidgetConfigActivity) : AdCallback {

    override fun onAdLoaded(ad: AdFlyweight) {
        EventTracker.track(StringDecoder.decode("", ""))
        // Reads the container through the activity's binding, so the binding must exist before
        // this callback runs.
        val container: FrameLayout = activity.binding.run { flAdContainer }
        // Show events go to a RewardAdFallbackListener bound to the same activity.
        ad.show(
            activity,
            container,
            RewardAdFallbackListener(activity)
        )

    }

    override fun onTimeout() {
        EventTracker.track(StringDecoder.decode("", ""))
        activity.dismissHintDialog()
        AdLogger.log("", "", ReportChannel)
    }
}
