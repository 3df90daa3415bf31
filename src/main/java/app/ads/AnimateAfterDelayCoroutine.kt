/*
 * The last step of the reward dialog's animation chain, started by CounterAnimatorListener. Once
 * its six-second countdown ends, it presses the claim button itself.
 */
package app.ads

import androidx.lifecycle.lifecycleScope
import app.util.CountdownHelper
import app.util.visible
import kotlinx.coroutines.delay

/** Animates the coin and starts the progress countdown after a post-animation delay. */
internal suspend fun RewardDialog.animateAfterDelay() {
    delay(1000)
    createPulseAnimator(binding.coinIcon).start()
    binding.progressView.visible()
    binding.progressView.reset()
    binding.claimButton.visible()
    // Tick values are clamped to 0..6 for display, so a stray -1 would still read 0s.
    CountdownHelper.launchCountdown(
        6, lifecycleScope,
        onTick = { remaining ->
            binding.progressTextView.text = "${remaining.coerceIn(0, 6)}s"
        },
        onFinish = {
            binding.progressTextView.text = "0s"
            binding.claimButton.apply {
                // An automatic claim happens only while the button still accepts clicks.
                if (isClickable) performClick()
            }
        }
    )
}
