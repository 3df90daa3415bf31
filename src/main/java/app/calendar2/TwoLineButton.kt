/*
 * Stacks a title and a subtitle vertically, both centred. The subtitle is set to 11sp and the
 * title keeps TextView's default size, so the two setters change only the words.
 */
package app.calendar2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

// A button with a title line and a smaller subtitle line
class TwoLineButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val subtitleView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        subtitleView.textSize = 11f
        addView(titleView)
        addView(subtitleView)
    }

    fun setTitle(text: CharSequence) {
        titleView.text = text
    }

    fun setSubtitle(text: CharSequence) {
        subtitleView.text = text
    }
}
