/*
 * Shows a loaded ad inside the reward dialog's container and attaches an AdEventListener built
 * with the same dialog and completion message, so a reward credits coins.
 */
package app.ads.overlay

import androidx.lifecycle.lifecycleScope
import ads.flyweight.AdLoader as AdFlyweight
import app.ad.callback.AdCallback
import app.reward.AdCompletionMessage

class AdFlyweightListener(
        private val fragment: CoinRewardDialog,
        private val completionMessage: AdCompletionMessage
    ) : AdCallback {

        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            // Waits until the dialog is resumed, so an ad that loads while it is paused is shown
            // later.
            fragment.lifecycleScope.launchWhenResumed {
                // Shows nothing if the fragment has no activity.
                fragment.activity?.let {
                    adFlyweight.show(
                        it,
                        fragment.binding.container,
                        AdEventListener(fragment, completionMessage)
                    )
                }
            }
        }

        override fun onTimeout() {
        }
    }
