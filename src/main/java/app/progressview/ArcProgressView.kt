/*
 * Draws an arc-shaped progress indicator: a track arc over the whole sweepAngle, and over it a
 * progress arc covering progress/maxProgress of that sweep, optionally tinted with a sweep
 * gradient. initAttributes loads styled values, then updatePaint configures the shared Paint, and
 * update turns progress into a target sweep, starting an ObjectAnimator on this view when
 * animated. onDraw fits the radius to the view, rotates the canvas, draws the track and then the
 * progress arc, and reports the shown progress to the listener on every draw. Setters other than
 * setProgress, setStrokeWidth and setAnimatedSweep only store their value, which takes effect on a
 * later update or redraw.
 */
package app.progressview

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import kotlin.math.ceil
import kotlin.math.floor

import com.b.w.mob.ui.home.R

import app.util3.StringDecoder

class ArcProgressView : View {

    /**
     * Passing null still runs initAttributes, so every field receives its styled default.
     */
    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttributes(attributeSet)
    }

    private var strokeWidth = 0f

    /**
     * 1 selects a round cap and 2 a square cap; any other value gives a butt cap, applied in
     * updatePaint.
     */
    private var capStyle = 0

    /**
     * onDraw replaces this with the smaller of itself and the space available, so it never grows
     * back after shrinking.
     */
    private var radius = 0f

    private var startAngle = 0f

    private var rotationAngle = 0f

    private var trackColor = 0

    private var useGradient = false

    private var progressColor = 0

    private var gradientStartColor = 0

    private var gradientEndColor = 0

    private var animated = false

    /**
     * update clamps this down to maxProgress.
     */
    private var progress = 0f

    private var progressSweep = 0f

    /**
     * update resets this to 0; drawProgress treats reaching progressSweep as the end of the
     * animation.
     */
    private var animatedSweep = 0f

    fun setAnimated(flag: Boolean) {
        animated = flag
    }

    fun setTrackColor(color: Int) {
        trackColor = color
    }

    /**
     * Invalidates so each new sweep value is redrawn.
     */
    fun setAnimatedSweep(degree: Float) {
        animatedSweep = degree
        invalidate()
    }

    private var progressListener: ProgressListener? = null

    private var animator: ObjectAnimator? = null

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)


    private var sweepAngle = 360f

    private var animationDuration: Long = 500

    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    private var maxProgress = 1f

    fun setGradientEndColor(color: Int) {
        gradientEndColor = color
    }

    fun setMaxProgress(max: Float) {
        maxProgress = max
    }

    fun setProgressListener(listener: ProgressListener) {
        progressListener = listener
    }


    /**
     * Recomputes the sweep right away and, when animated, restarts the animation.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        update()
    }

    fun setRadius(radius: Float) {
        this.radius = radius
    }


    fun setRotationAngle(degree: Float) {
        rotationAngle = degree
    }


    fun setGradientStartColor(color: Int) {
        gradientStartColor = color
    }

    fun setStartAngle(degree: Float) {
        startAngle = degree
    }


    /**
     * Pushes the width into the paint immediately; the radius clamp and measuring use it on the
     * next draw or layout.
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        updatePaint()
    }


    fun setSweepAngle(degree: Float) {
        sweepAngle = degree
    }


    fun setUseGradient(flag: Boolean) {
        useGradient = flag
    }

    override fun onDraw(canvas: Canvas) {
        val cx = this.width / 2
        val cy = this.height / 2
        // With a 300x200 view, no padding and stroke 10: min(280, 180)/2 = 90, so the radius
        // becomes min(90, radius).
        radius = minOf(floor((minOf(this.width - paddingLeft - paddingRight - 2 * strokeWidth, this.height - paddingTop - paddingBottom - 2 * strokeWidth) / 2).toDouble()).toFloat(), radius)
        canvas.save()
        if (rotationAngle != 0f) {
            canvas.rotate(rotationAngle, cx.toFloat(), cy.toFloat())
        }
        val oval = RectF(
                cx.toFloat() - radius,
                cy.toFloat() - radius,
                cx.toFloat() + radius,
                cy.toFloat() + radius)

        // The track is drawn first so the progress arc paints over it.
        drawBackground(canvas, oval)
        drawProgress(canvas, cx, cy, oval)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec))
    }

    fun drawBackground(canvas: Canvas, rectF: RectF) {
        // The paint is shared, so any gradient left by drawProgress is cleared before drawing the
        // track.
        paint.shader = null
        paint.color = trackColor
        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint)
    }

    fun drawProgress(canvas: Canvas, cx: Int, cy: Int, oval: RectF) {
        paint.color = progressColor
        if (useGradient) {
            // A new gradient centred on the view is built on every draw; while it is set, it
            // colours the stroke instead of progressColor.
            paint.shader = SweepGradient(
                    cx.toFloat(),
                    cy.toFloat(),
                    gradientStartColor,
                    gradientEndColor)
        }
        if (animated) {
            canvas.drawArc(oval, startAngle, animatedSweep, false, paint)
            // Report the exact progress once the animation reached its target, else derive it from the sweep.
            progressListener?.onProgressChanged(if (animatedSweep == progressSweep) {
                progress
            } else {
                // With sweepAngle 270, maxProgress 100 and animatedSweep 135, this reports
                // 135*100/270 = 50.
                animatedSweep * maxProgress / sweepAngle
            })
        } else {
            canvas.drawArc(oval, startAngle, progressSweep, false, paint)
            // The listener fires on every draw, not only when the value changes.
            progressListener?.onProgressChanged(progress)
        }
    }

    fun initAttributes(attributeSet: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.ArcProgressView)
        strokeWidth = attributes.getDimension(R.styleable.ArcProgressView_strokeWidth, 0f)
        capStyle = attributes.getInt(R.styleable.ArcProgressView_capStyle, 0)
        radius = attributes.getDimension(R.styleable.ArcProgressView_radius, 0f)
        startAngle = attributes.getFloat(R.styleable.ArcProgressView_startAngle, 0f)
        rotationAngle = attributes.getFloat(R.styleable.ArcProgressView_rotationAngle, 0f)
        sweepAngle = attributes.getFloat(R.styleable.ArcProgressView_sweepAngle, 360f)
        trackColor = attributes.getColor(R.styleable.ArcProgressView_trackColor, Color.parseColor(StringDecoder.decode("", "")))
        useGradient = attributes.getBoolean(R.styleable.ArcProgressView_useGradient, false)
        progressColor = attributes.getColor(R.styleable.ArcProgressView_progressColor, Color.parseColor(StringDecoder.decode("", "")))
        gradientStartColor = attributes.getColor(R.styleable.ArcProgressView_progressColor, Color.parseColor(StringDecoder.decode("", "")))
        gradientEndColor = attributes.getColor(R.styleable.ArcProgressView_progressColor, Color.parseColor(StringDecoder.decode("", "")))
        animated = attributes.getBoolean(R.styleable.ArcProgressView_animated, false)
        // Read as an int in milliseconds, defaulting to 500.
        animationDuration = attributes.getInt(R.styleable.ArcProgressView_animationDuration, 500).toLong()
        maxProgress = attributes.getFloat(R.styleable.ArcProgressView_maxProgress, 1f)
        progress = attributes.getFloat(R.styleable.ArcProgressView_progress, 0f)
        // The paint is configured before update computes the initial sweep and invalidates.
        updatePaint()
        update()
    }

    fun measureSize(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        // For wrap-content, radius 50, stroke 4 and padding 16 give ceil(108)+16 = 124, capped at
        // the spec size; other modes return the spec size unchanged.
        return if (mode == MeasureSpec.AT_MOST) {
            val padding = paddingLeft + paddingRight
            val contentWidth = ceil((radius.toDouble() + strokeWidth) * 2) + padding
            minOf(contentWidth.toInt(), size)
        } else {
            size
        }
    }

    fun update() {
        progress = minOf(progress, maxProgress)
        // With progress 0.25, maxProgress 1 and sweepAngle 360, the sweep is 90 degrees.
        progressSweep = progress / maxProgress * sweepAngle
        animatedSweep = 0f
        if (animated) {
            // The previous animator is cancelled so only one drives the sweep.
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(this, StringDecoder.decode("", ""), progressSweep)
            animator?.duration = animationDuration
            animator?.start()
        }
        invalidate()
    }


    fun updatePaint() {
        paint.strokeWidth = strokeWidth
        when (capStyle) {
            1 -> {
                paint.strokeCap = Paint.Cap.ROUND
            }
            2 -> {
                paint.strokeCap = Paint.Cap.SQUARE
            }
            else -> {
                paint.strokeCap = Paint.Cap.BUTT
            }
        }
        // STROKE style together with useCenter false draws the arcs as open curves rather than
        // filled wedges.
        paint.style = Paint.Style.STROKE
    }


    /**
     * Receives values in the same units as progress, from 0 up to maxProgress.
     */
    interface ProgressListener {
        fun onProgressChanged(progress: Float)
    }
}
