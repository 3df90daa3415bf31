/*
 * When the scale-in animation ends, reveals the countdown view and starts a 150 ms alpha fade from
 * 0.3 to 1.
 */
package app.ads.overlay

import app.ads.overlay.CoinRewardDialog as CountdownOverlay

import android.animation.Animator
import android.animation.ValueAnimator
import app.util.setVisible

internal class FadeInEndListener(private val overlay: CountdownOverlay) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {}

    override fun onAnimationEnd(p0: Animator) {

        overlay.binding.countdownLazy.setVisible()

        ValueAnimator.ofFloat(0.3f, 1f).apply {
            duration = 150
            // Handing over this animator lets AlphaUpdateListener read its values;
            // CoroutineLaunchListener continues the sequence once the fade ends.
            addUpdateListener(AlphaUpdateListener(overlay, valueAnimator = this))
            addListener(CoroutineLaunchListener(overlay))
            start()
        }
    }

    override fun onAnimationCancel(p0: Animator) {}

    override fun onAnimationRepeat(p0: Animator) {}
}
