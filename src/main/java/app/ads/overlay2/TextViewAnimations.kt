package app.ads.overlay2

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import app.util3.Strings

/**
 * Animates the number shown in this TextView from one value to another
 * @param startNumber From where to start animating the number
 * @param endNumber To where to animate the number
 * @param duration How long the animation should take (in milliseconds)
 */
fun TextView.animateNumber(startNumber: Number = 0F, endNumber: Number, duration: Long) {
    ValueAnimator.ofFloat(startNumber.toFloat(), endNumber.toFloat())
        .setDuration(duration)
        .apply {
            val pattern = Strings.decode("", "") + Strings.decode(if (endNumber is Float) "" else "", "") + 'f'
            interpolator = AccelerateInterpolator()
            addUpdateListener(TextViewUpdateListener(this@animateNumber, pattern))
            start()
        }
}

fun TextView.animateText(startValue: Number = 0F, endValue: Number, duration: Long) =
    animateNumber(startValue, endValue, duration)

/**
 * Animates the number shown in this TextView from [from] to [to], shown with [format]
 */
fun TextView.startTextNumberAnimation(duration: Long, from: Float, to: Float, format: String) {
    ValueAnimator.ofFloat(from, to)
        .setDuration(duration)
        .apply {
            interpolator = AccelerateInterpolator()
            addUpdateListener(TextViewUpdateListener(this@startTextNumberAnimation, format))
            start()
        }
}

/**
 * Animates the number shown in this TextView from [from] to [to]; the format is [formatStart] + [formatEnd]
 */
fun TextView.textAnimator(from: Float, to: Float, formatStart: String, formatEnd: String) =
    startTextNumberAnimation(400, from, to, formatStart + formatEnd)
