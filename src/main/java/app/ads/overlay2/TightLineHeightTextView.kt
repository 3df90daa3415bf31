/*
 * Wraps every text the view receives in a span that pulls each line's ascent and descent toward
 * the measured glyph bounds. setText sends all input through tightenLineHeight, so the span is
 * attached before the base view lays out the text.
 */
package app.ads.overlay2

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class TightLineHeightTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // Turns off the extra font padding so it does not add height on top of the metrics the
        // span sets.
        includeFontPadding = false
    }

    // Ajuste de altura de linha para alinhar glifos ao topo/baixo
    fun tightenLineHeight(text: CharSequence?): SpannableStringBuilder? {
        // Null passes straight through, so super.setText receives null.
        if (text == null) return null
        val ssb = SpannableStringBuilder(text)
        ssb.setSpan(object : LineHeightSpan {
            override fun chooseHeight(
                textToBeDrawn: CharSequence,
                start: Int,
                end: Int,
                spanstartv: Int,
                lineHeight: Int,
                fm: Paint.FontMetricsInt
            ) {
                val bounds = Rect()
                // Bounds are measured over the whole textToBeDrawn with the view's paint, ignoring
                // start and end.
                paint.getTextBounds(textToBeDrawn.toString(), 0, textToBeDrawn.length, bounds)

                val lineH = fm.descent - fm.ascent
                val maxTextH = max(textSize.toInt(), bounds.bottom - bounds.top)

                val extra = abs(fm.ascent - bounds.top)
                val extraBottom = fm.descent - bounds.bottom
                val minExtra = min(extra, extraBottom)
                // This is half the gap between the font line height and the glyph height. For
                // example, with ascent -40 and descent 10, lineH is 50; if maxTextH is 30, diffH
                // is 10.
                val diffH = (lineH - maxTextH) / 2
                // If diffH is smaller than both glyph margins, each edge moves in by diffH, so
                // -40/10 becomes -30/0. Otherwise the line is pinned to the glyph edge with the
                // smaller margin and keeps height maxTextH.
                if (diffH < minExtra) {
                    fm.descent += -diffH
                    fm.ascent += diffH
                } else if (extra < extraBottom) {
                    fm.ascent = bounds.top
                    fm.descent = fm.ascent + maxTextH
                } else {
                    fm.descent = bounds.bottom
                    fm.ascent = fm.descent - maxTextH
                }
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // The text is wrapped before it is stored.
        super.setText(tightenLineHeight(text), type)
    }
}
