/*
 * Reacts to ad callbacks for an AdDialog by logging an analytics event, tagged with the dialog's
 * tracking name, for each dismissal, show and reward. When the ad is shown, an eight-step
 * countdown is drawn into the dialog's countdown text. If the countdown finishes while
 * isAdDismissed is still false, or a reward arrives while isFallbackShown is false, the dialog's
 * fallback ad is shown. The listener reads both dialog flags but never sets either one.
 */
package app.ads

import ads.action.Analytics
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import androidx.lifecycle.lifecycleScope
import app.util.CountdownHelper
import app.util.ViewUtils
import app.util3.Strings.StringDecoder

class AdEventLogger(private val page: AdDialog) : AdEventListener {
    override fun onAdDismissed() {
        Analytics.EventTracker.logAdCallback(page.getTrackingName() + StringDecoder.decode("", ""))
    }

    override fun onAdShown() {
        Analytics.EventTracker.logAdCallback(page.getTrackingName() + StringDecoder.decode("", ""))
        // Each tick with remaining at zero hides the countdown text; any other value is written
        // into it, followed by a decoded suffix.
        CountdownHelper.startCountdown(8, page.lifecycleScope, onTick = { remaining ->
            if (remaining == 0) {
                ViewUtils.setGone(page.binding.countdownText)
            } else {
                page.binding.countdownText.text = "$remaining${StringDecoder.decode("", "")}"
            }
        }, onFinish = {
            if (!page.isAdDismissed) {
                page.showFallbackAd()
            }
        })
    }

    override fun onAdError(adError: ApiError) {
    }

    override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long, adActivityTime: Long, requestId: String) {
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
        // This guard keeps a reward from opening a second fallback when the countdown or an
        // earlier call has already shown one.
        if (!page.isFallbackShown) {
            page.showFallbackAd()
        }
    }
}
