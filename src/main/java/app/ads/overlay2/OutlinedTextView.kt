/*
 * A text view that can draw an outline around its glyphs by rendering the text twice per frame.
 * Stroke color, width and fake-bold come from styled attributes at construction or from the
 * setters. onDraw draws a filled pass, then recolors the text and draws a stroked pass on top, and
 * restores the original color afterward. The drawingStroke flag links onDraw and invalidate so
 * that these temporary color changes do not schedule more redraws.
 */
package app.ads.overlay2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.AutoSizeableTextView
import com.b.w.mobile.ui.core.R

@SuppressLint("RestrictedApi")
class OutlinedTextView : AppCompatTextView, AutoSizeableTextView {

    // Set while onDraw recolors the text so the resulting invalidate() calls are skipped
    @JvmField var drawingStroke = false
    @JvmField var strokeWidth = 0f
    @JvmField var strokeColor = 0

    @JvmField var fakeBold = false
    @JvmField var defaultStrokeWidth = 0f

    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    fun initAttrs(context: Context?, attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context?.obtainStyledAttributes(attrs, R.styleable.OutlinedTextView)!!
            // Without a strokeColor attribute, the outline defaults to the current text color.
            strokeColor = a.getColor(R.styleable.OutlinedTextView_strokeColor, currentTextColor)
            strokeWidth =
                a.getDimension(R.styleable.OutlinedTextView_strokeWidth, defaultStrokeWidth)
            fakeBold = a.getBoolean(R.styleable.OutlinedTextView_fakeBold, false)
            a.recycle()
        } else {
            strokeColor = currentTextColor
            strokeWidth = defaultStrokeWidth
        }
        strokeWidth = strokeWidth
    }

    fun setStrokeColor(strokeColor: Int) {
        this.strokeColor = strokeColor
    }

    fun setStrokeWidth(width: Float) {
        // None of the setters calls invalidate, so a new value appears only on the next redraw.
        strokeWidth = width
    }

    fun setStrokeWidthWithUnit(unit: Int, width: Float) {
        // For example, COMPLEX_UNIT_DIP with width 2 on a screen of density 3 gives a stroke of 6
        // pixels.
        strokeWidth = TypedValue.applyDimension(unit, width, context.resources.displayMetrics)
    }

    override fun invalidate() {
        if (drawingStroke) return
        super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (strokeWidth > 0) {
            drawingStroke = true
            val p = paint
            p.style = Paint.Style.FILL
            p.isFakeBoldText = fakeBold

            super.onDraw(canvas)

            // The color is captured after the fill pass so it can be put back once the stroke pass
            // is done.
            val c = currentTextColor

            p.style = Paint.Style.STROKE
            p.strokeWidth = strokeWidth
            setTextColor(strokeColor)
            super.onDraw(canvas)

            setTextColor(c)

            drawingStroke = false
        } else {
            super.onDraw(canvas)
        }
    }
}
