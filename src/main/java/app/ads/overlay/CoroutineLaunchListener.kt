/*
 * Runs when the alpha fade ends. It waits 150 ms, reveals a view, pops the check image with a
 * scale animator and starts the overlay's countdown.
 */
package app.ads.overlay

import app.ads.overlay.CoinRewardDialog as CountdownOverlay

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import app.util.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CoroutineLaunchListener(private val overlay: CountdownOverlay) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {
        // Launching in the overlay's lifecycleScope cancels the delayed steps if that lifecycle
        // ends before they run.
        overlay.lifecycleScope.launch {
            delay(150L)
            overlay.binding.firstResume.setVisible()
            overlay.createScaleAnimator(overlay.binding.checkImage).start()
            overlay.countdown.start()
        }
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
