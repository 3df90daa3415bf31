/*
 * Draws a pill-shaped fill whose colour follows setState and, while the animator runs, a white
 * 270-degree arc near the right end that turns once a second. The animator's update listener
 * writes angle and invalidates, so each redraw reads the latest angle. start and stop only drive
 * that animator, and isRunning reads it back, which is how draw decides whether to paint the arc.
 */
package app.ads.overlay2

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator

/**
 * The background of [LoadingButton]: a rounded fill per state (1 normal, 2 pressed, 3 disabled)
 * and, while running, a turning arc at its right end.
 */
class SpinnerDrawable : Drawable(), Animatable {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val rect = RectF()
    private var angle = 0f

    /**
     * One turn per second without end; the linear interpolator keeps the speed even, so the step
     * from 360 back to 0 does not show.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidateSelf()
        }
    }

    init {
        setState(1)
    }

    fun setState(state: Int) {
        // Any state other than 2 or 3, including the 1 set in init, gets the normal colour.
        fillPaint.color = when (state) {
            2 -> 0xFFE04A2E.toInt()
            3 -> 0xFFBDBDBD.toInt()
            else -> 0xFFFF5A3C.toInt()
        }
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        if (isRunning) {
            // Example: bounds 100 high give radius 50 and an arc box 50 square with a 6.25 stroke,
            // its right edge 25 in from the end and centred vertically; rect is reused, so the
            // fill must be drawn before it is overwritten here.
            val size = rect.height() / 2
            arcPaint.strokeWidth = size / 8
            val right = rect.right - radius / 2
            rect.set(right - size, rect.centerY() - size / 2, right, rect.centerY() + size / 2)
            canvas.drawArc(rect, angle, 270f, false, arcPaint)
        }
    }

    override fun start() {
        // Guarding on isStarted keeps a second start from resetting the angle mid-turn.
        if (!animator.isStarted) animator.start()
    }

    override fun stop() {
        // Invalidating after cancel forces one more draw, which leaves out the arc because
        // isRunning is now false.
        animator.cancel()
        invalidateSelf()
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        arcPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        arcPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
