package app.ads.overlay

import app.ads.overlay.CoinRewardDialog as CountdownOverlay

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.util.setVisible

/**
 * Shows the scaled layer and pops it in, then chains the fade-in
 * of the remaining views.
 *
 * @receiver [CountdownOverlay] whose views this method animates.
 */
internal fun CountdownOverlay.scaleIn() {
    binding.visible.setVisible()

    ValueAnimator.ofFloat(0.75f, 1.1f, 1f).apply {
        duration = 600
        interpolator = LinearInterpolator()

        addUpdateListener(ScaleUpdateListener(overlay = this@scaleIn, valueAnimator = this))
        addListener(FadeInEndListener(overlay = this@scaleIn))
        start()
    }
}
