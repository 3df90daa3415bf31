/*
 * Tracks ad events under the dialog's tracking name plus a fixed suffix: a shown ad logs a view
 * and a granted reward logs a reward. Dismissal and errors are ignored.
 */
package app.ads.overlay

import ads.action.EventTracker
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import Efff7f546fE.ApiError
import app.util3.StringDecoder

class RewardAdEventListener(
    private val fragment: CoinRewardDialog
) : AdEventListener {
    override fun onAdShown() {
        EventTracker.trackView(fragment.getTrackingName() + StringDecoder.decode("", ""))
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
        // The arguments are checked before the reward event is tracked.
        ArgumentChecker.checkArguments(
            "", "", uuid, "", "", adId, "", "", requestId
        )
        EventTracker.trackReward(fragment.getTrackingName() + StringDecoder.decode("", ""))
    }

    override fun onAdDismissed() {}
    override fun onAdError(adError: ApiError) {}
}
