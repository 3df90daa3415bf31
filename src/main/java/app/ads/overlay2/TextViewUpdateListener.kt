/*
 * Writes each animated value of a ValueAnimator into a TextView, formatted with one fixed format
 * string.
 */
package app.ads.overlay2

import android.animation.ValueAnimator
import android.widget.TextView

class TextViewUpdateListener(
        private val view: TextView,
        private val format: String


) : ValueAnimator.AnimatorUpdateListener
{
    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.text = String.format(format, animator.animatedValue)


    }
}
