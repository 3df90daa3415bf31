/*
 * Passes an ad's reward event to the dialog, which credits the coin amount from the completion
 * message given at construction. Error, dismissal and shown events do nothing.
 */
package app.ads.overlay

import ads.flyweight.AdEventListener as AdShowListener
import ads.flyweight.ArgumentChecker
import Efff7f546fE.ApiError
import app.reward.AdCompletionMessage

class AdEventListener(
        private val fragment: CoinRewardDialog,
        private val completionMessage: AdCompletionMessage
    ) : AdShowListener {

        override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long,
                                 adActivityTime: Long, requestId: String) {
            ArgumentChecker.checkArguments("", "",
                uuid, "", "", adId, "", "",
                requestId)
            // Coins are credited only after the argument check returns.
            fragment.rewardCoins(completionMessage.rewardCoins)
        }

        override fun onAdError(adError: ApiError) {
        }

        override fun onAdDismissed() {
        }

        override fun onAdShown() {
        }
    }
