/*
 * Draws a rounded rectangle filled with a solid color, or with a vertical gradient when a color
 * array is set, and while started it overlays a centered circle that grows each frame. The setters
 * only change paint colors, corner radius, speed or gradient colors, and draw reads them on its
 * next call. start and stop flip the running flag and invalidate. While running, each draw posts a
 * delayed message to a handler that only invalidates again, so draw repeats itself about every 16
 * ms.
 */
package app.ripple

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message

import com.b.w.mobile.ui.core.R

import app.util3.StringDecoder

class RippleAnimDrawable(context: Context) : Drawable(), Animatable {
    private var fillPaint: Paint = Paint()
    private val ripplePaint: Paint = Paint()
    private var cornerRadius = 54F
    private var rippleSpeed = 15F
    /**
     * Current circle radius in pixels; after it exceeds half the canvas width it is reset to
     * rippleSpeed.
     */
    private var rippleRadius = 15F
    private var running = false
    private val handler: Handler

    private var gradientShader: Shader? = null
    private var colors: IntArray? = null

    init {
        // The dimension resource replaces the default speed of 15 before any setter can run.
        rippleSpeed = context.resources.getDimension(R.dimen.ripple_speed)
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
        fillPaint.color = Color.parseColor(StringDecoder.decode("", ""))
        ripplePaint.isAntiAlias = true
        ripplePaint.style = Paint.Style.FILL
        ripplePaint.color = Color.parseColor(StringDecoder.decode("", ""))
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                invalidateSelf()
            }
        }
    }


    fun getBgColors() : IntArray? {
        return colors
    }

    fun setBgColor(bgColor: Int) {
        fillPaint.color = bgColor
    }

    fun setBgColors(bgColors: IntArray) {
        colors = bgColors
    }

    fun setRadius(radius: Float) {
        cornerRadius = radius
    }

    fun updateBgColors(newColors: IntArray?) {
        colors = newColors
    }

    fun setRippleColor(rippleColor: Int) {
        ripplePaint.color = rippleColor
    }

    fun setSpeed(speed: Int) {
        rippleSpeed = speed.toFloat()
    }

    override fun draw(canvas: Canvas) {
        colors?.let {
            // The shader is built only once, using the colors and canvas height seen on the first
            // draw after colors are set.
            if (gradientShader == null) {
                gradientShader = LinearGradient(0f, 0f, 0f, canvas.height.toFloat(), it, null, Shader.TileMode.CLAMP)
                fillPaint.shader = gradientShader
            }
        }

        canvas.drawRoundRect(
            RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
            cornerRadius,
            cornerRadius,
            fillPaint
        )

        // When stopped, only the background is drawn and no further frame is scheduled.
        if (!running) return

        canvas.drawCircle(
            canvas.width / 2F,
            canvas.height / 2F,
            rippleRadius,
            ripplePaint
        )

        // Grow the ripple each frame and restart it once it passes half the width
        if (rippleRadius > canvas.width / 2) {
            // With width 200 and speed 15, the radius runs 15, 30, ... 105, then exceeds 100 and
            // drops back to 15.
            rippleRadius = rippleSpeed
        } else {
            rippleRadius += rippleSpeed
        }

        // This is posted only while running, so after stop the next draw returns early and the
        // repeat ends.
        handler.sendEmptyMessageDelayed(0, 16L)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun start() {
        running = true
        invalidateSelf()
    }

    override fun stop() {
        running = false
        invalidateSelf()
    }

    override fun isRunning(): Boolean {
       return running
    }
}
