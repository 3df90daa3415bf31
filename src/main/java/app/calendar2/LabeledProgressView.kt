/*
 * Lays out a start label, a horizontal progress bar and an end label in one row, centred
 * vertically. The bar has zero width and weight 1, so it takes whatever room the two labels leave.
 */
package app.calendar2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

// A horizontal progress bar with a label at each end (the sign-in timer dialog)
class LabeledProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val startLabel = TextView(context)
    private val endLabel = TextView(context)
    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(startLabel)
        addView(progressBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(endLabel)
    }

    fun setStartLabel(text: CharSequence) {
        startLabel.text = text
    }

    fun setEndLabel(text: CharSequence) {
        endLabel.text = text
    }

    // Stops the bar's running animation
    fun stop() {
        // Cancels both kinds of animation the bar may carry, a property animation through
        // animate() and a view Animation; the progress value itself stays as it is.
        progressBar.animate().cancel()
        progressBar.clearAnimation()
    }
}
