/*
 * Loops the wheel's spin animation. Each time it ends, a coroutine on the fragment's lifecycle
 * scope waits 2600 ms and then restarts the animator if canSpin is true.
 */
package com.app.mobile.ui.pwheel

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpinAnimatorListener(
    private val wheel: WheelFragment,
    private val animator: ValueAnimator
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // Restart the animation after a pause, if still wanted
        wheel.lifecycleScope.launch {
            delay(2600)
            // Read after the pause, so clearing canSpin during the wait stops the loop.
            if (wheel.canSpin) {
                animator.start()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
