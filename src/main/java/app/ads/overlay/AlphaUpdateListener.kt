/*
 * On each animation frame, copies one animated alpha value onto seven views of the overlay's
 * binding so they fade together, driven by the animator FadeInEndListener builds.
 */
package app.ads.overlay

import app.ads.overlay.CoinRewardDialog as CountdownOverlay

import android.animation.ValueAnimator

internal class AlphaUpdateListener(
    private val overlay: CountdownOverlay,
    private val valueAnimator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Reads from the captured animator rather than the callback argument, and the Float cast
        // holds only because that animator is built with ofFloat from 0.3 to 1.
        overlay.binding.noviceLazy.alpha = valueAnimator.animatedValue as Float
        overlay.binding.subtitle.alpha = valueAnimator.animatedValue as Float
        overlay.binding.rewardView.alpha = valueAnimator.animatedValue as Float
        overlay.binding.pendingCoins.alpha = valueAnimator.animatedValue as Float
        overlay.binding.taskPositionLazy.alpha = valueAnimator.animatedValue as Float
        overlay.binding.coinIcon.alpha = valueAnimator.animatedValue as Float
        overlay.binding.progressView.alpha = valueAnimator.animatedValue as Float
    }
}
