/*
 * The second step of the reward dialog sequence. Its CounterAnimatorListener carries on to the
 * counter text and the countdown.
 */
package app.ads

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.util.visible
import kotlinx.coroutines.delay

/** Shows the reward image with a bouncy scale-in, then displays the reward amount. */
internal suspend fun RewardDialog.scaleBounce(noviceReward: Int) {
    delay(180)
    binding.rewardImage.visible()
    // The three keyframes split the 450 ms evenly: about 225 ms growing from 0.75 to 1.1, then 225
    // ms settling back to 1.0, each at constant speed.
    ValueAnimator.ofFloat(0.75f, 1.1f, 1.0f).apply {
        duration = 450L
        interpolator = LinearInterpolator()
        addUpdateListener { animator ->
            (animator.animatedValue as Float).let { scale ->
                binding.rewardImage.scaleX = scale
                binding.rewardImage.scaleY = scale
            }
        }
        addListener(CounterAnimatorListener(noviceReward, this@scaleBounce))
        start()
    }
}
