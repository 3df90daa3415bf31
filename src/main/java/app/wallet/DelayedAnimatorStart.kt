package app.wallet

import android.animation.ValueAnimator
import kotlinx.coroutines.delay

/**
 * Waits half a second before starting the animator.
 */
suspend fun DelayedAnimatorStart(animator: ValueAnimator) {
    delay(500)
    animator.start()
}
