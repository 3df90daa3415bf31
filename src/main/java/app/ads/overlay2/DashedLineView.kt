/*
 * Reads dash length, gap, stroke width, colour and orientation from XML attributes at
 * construction, then draws one dashed line through the centre of the view on each draw. The paint
 * is built lazily on the first draw from the field values at that moment. Changing dashOn,
 * dashOff, strokeWidth or lineColor after the first draw does not change what is drawn.
 */
package app.ads.overlay2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.b.w.mobile.ui.core.R

/**
 * Draws a dashed line through the middle of the view, horizontally or vertically.
 */
class DashedLineView : View {

    var dashOn = 0
    var dashOff = 0
    var strokeWidth = 0
    var defaultOrientation: Int = 0

    var lineGap: Int = 1

    /**
     * When orientation equals defaultOrientation the line is horizontal; any other value gives a
     * vertical line.
     */
    var orientation = 0 // see orientation attr in the custom view attr set
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = lineColor
            style = Paint.Style.STROKE
            strokeWidth = this@DashedLineView.strokeWidth.toFloat()
            pathEffect = DashPathEffect(floatArrayOf(dashOn.toFloat(), dashOff.toFloat()), 0f)
        }
    }

    var lineColor = 0

    constructor(context: Context) : super(context) { readAttributes(context, null) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) { readAttributes(context, attrs) }

    /**
     * With a null attribute set nothing is read, so dash sizes, stroke width and colour keep their
     * initial value of 0. When an attribute is absent the defaults are 5 px on, 5 px off, a 3 px
     * stroke, black, and defaultOrientation, which is still 0 here because the constructors call
     * this before anything else can set it.
     */
    fun readAttributes(context: Context?, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        val typedArray =
            context?.obtainStyledAttributes(
                attrs,
                R.styleable.DashedLineView
            )

        if (typedArray != null) {
            dashOn = typedArray.getDimensionPixelSize(R.styleable.DashedLineView_dashOn, 5)
            dashOff = typedArray.getDimensionPixelSize(R.styleable.DashedLineView_dashOff, 5)
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.DashedLineView_strokeWidth, 3)
            lineColor = typedArray.getColor(R.styleable.DashedLineView_lineColor,
                Color.BLACK)
            orientation = typedArray.getInt(R.styleable.DashedLineView_orientation, defaultOrientation)
            // recycle returns the TypedArray to the framework, so it must not be read after this
            // line.
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (orientation == defaultOrientation) {
            // Half the height puts the line in the middle of the view; a view 10 px tall draws it
            // at y = 5.
            val verticalOffset: Float = height * 0.5f
            canvas.drawLine(0f, verticalOffset, width.toFloat(), verticalOffset, this.paint)
        } else {
            val horizontalOffset: Float = width * 0.5f
            canvas.drawLine(horizontalOffset, 0f, horizontalOffset, height.toFloat(), this.paint)
        }
    }
}
