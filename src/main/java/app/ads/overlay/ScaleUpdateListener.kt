/*
 * Sets each animated value as both X and Y scale of the overlay's layer, so it grows uniformly;
 * with scaleIn's values 0.75, 1.1 and 1 it overshoots before settling at full size.
 */
package app.ads.overlay

import app.ads.overlay.CoinRewardDialog as CountdownOverlay

import android.animation.ValueAnimator
import androidx.constraintlayout.helper.widget.Layer

internal class ScaleUpdateListener(
    private val overlay: CountdownOverlay,
    private val valueAnimator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        overlay.binding.visible.scaleX = valueAnimator.animatedValue as Float
        overlay.binding.visible.scaleY = valueAnimator.animatedValue as Float
    }
}
