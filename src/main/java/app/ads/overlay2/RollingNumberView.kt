package app.ads.overlay2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

// The amount text of the reward dialogs: shows a number at once, or rolls to it from the number shown now.
// The dialogs first show a mask of zeros as wide as the amount, then the amount itself.
class RollingNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var animator: ValueAnimator? = null
    private var target: String = ""

    fun setText(value: String, animate: Boolean) {
        setText(value, animate, null)
    }

    fun setProgressText(value: String, animate: Boolean) = setText(value, animate)

    fun setCount(value: String, animate: Boolean) = setText(value, animate)

    fun showText(value: String, animate: Boolean) = setText(value, animate)

    fun setAnimatedText(value: String, animate: Boolean) = setText(value, animate)

    fun animateTo(value: String) = setText(value, true)

    // Rolls up to the value, then runs onEnd
    fun animateValueChange(value: Int, onEnd: () -> Unit) = setText(value.toString(), true, onEnd)

    // Rolls again from zero to the last value set
    fun play() = setText(target, true)

    fun reset() {
        animator?.cancel()
        text = "0"
    }

    private fun setText(value: String, animate: Boolean, onEnd: (() -> Unit)?) {
        animator?.cancel()
        target = value
        val end = value.toFloatOrNull()
        if (!animate || end == null) {
            text = value
            onEnd?.invoke()
            return
        }
        val start = text.toString().toFloatOrNull() ?: 0f
        val decimals = value.substringAfter('.', "").length
        animator = ValueAnimator.ofFloat(start, end).apply {
            duration = 600L
            addUpdateListener { text = String.format("%.${decimals}f", it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    text = value
                    onEnd?.invoke()
                }
            })
            start()
        }
    }
}
