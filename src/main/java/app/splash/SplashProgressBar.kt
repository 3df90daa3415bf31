package app.splash

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/** The splash's loading bar: a rounded track and a bar filled up to progress / maxValue, in a horizontal gradient. */
class SplashProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    var maxValue = 100
    private var progress = 0
    private var colorStart = 0xFFFFC107.toInt()
    private var colorEnd = 0xFFFF5722.toInt()
    private var trackColors = intArrayOf(0x33000000, 0x33000000)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun updateProgress(value: Int) {
        progress = value
        invalidate()
    }

    fun setColorStart(color: Int) {
        colorStart = color
        invalidate()
    }

    fun setColorEnd(color: Int) {
        colorEnd = color
        invalidate()
    }

    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
        invalidate()
    }

    fun setGradientColors(start: Int, end: Int) {
        trackColors = intArrayOf(start, end)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, trackColors, null, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius, radius, paint)
        rect.right = width * progress.coerceIn(0, maxValue.coerceAtLeast(1)) / maxValue.coerceAtLeast(1).toFloat()
        paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colorStart, colorEnd, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
