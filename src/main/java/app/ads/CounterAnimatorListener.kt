/*
 * When the reward image's scale animation ends, this writes the reward divided by the configured
 * rate into the counter text. It then runs animateAfterDelay, which waits until the dialog is
 * resumed.
 */
package app.ads

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import app.config.AppConfigManager
import app.config.rewardRate
import app.config.getSettings

class CounterAnimatorListener(
    private val noviceReward: Int,
    private val dialog: RewardDialog
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {

        val settings = AppConfigManager.instance.getSettings()
        // Multiples of 100 use integer division, so 300 at rate 200 shows 1. Other rewards use
        // float division, so 250 at rate 100 shows 2.5.
        if (noviceReward % 100 == 0) {
            // Check if noviceReward is a multiple of 100
            val value = noviceReward / settings.rewardRate
            dialog.binding.counterText.setText(value.toString())
        } else {
            val value = (noviceReward.toFloat() / settings.rewardRate.toFloat())
            dialog.binding.counterText.setText(value.toString())
        }

        dialog.lifecycleScope.launchWhenResumed {
            dialog.animateAfterDelay()
        }
    }

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) {
        Unit
    }
}
