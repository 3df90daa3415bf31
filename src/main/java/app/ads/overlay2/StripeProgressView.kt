package app.ads.overlay2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.b.w.mobile.ui.core.R

class StripeProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private fun getAnimator() = animator.value
    private val animator = lazy {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = this@StripeProgressView.duration;
            repeatCount = ValueAnimator.INFINITE;
            repeatMode = ValueAnimator.RESTART;
            interpolator = LinearInterpolator();
            addUpdateListener { setAngle(it.animatedValue as Float) };
        }
    }
    // 绘制相关属性
    private val stripePath = Path()
    private val colorPaint1 = Paint().apply { style = Paint.Style.FILL }
    private val colorPaint2 = Paint().apply { style = Paint.Style.FILL }

    private var maxProgress: Int = 100
    private var cornerRadius: Float = 20f
    private var stripeWidth: Float = 20f
    private var stripeSlant: Float = 45f
    private var padding: Float = 0f
    private var progress: Int = 0
    private var angle: Float = 0f
    private var duration: Long = 3000
    private var autoStart: Boolean = false

    fun setAngle(angle: Float) {
        this.angle = angle
        invalidate()
    }

    fun setColor1(color: Int) {
        colorPaint1.color = color
    }

    fun setColor2(color: Int) {
        colorPaint2.color = color
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidate()
    }

    fun setMaxProgress(max: Int) {
        maxProgress = max
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    fun applyRoundedBackground(backgroundColor: Int, strokeColor: Int) {
        if (background is ColorDrawable) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.setColor(backgroundColor)
            shape.setStroke(
                resources.getDimension(R.dimen.stroke_width).toInt(), strokeColor
            )
            shape.cornerRadius = cornerRadius
            background = shape
        }
    }

    init {
        val ta = context.theme.obtainStyledAttributes(
            attrs, R.styleable.StripeProgressView, 0, 0
        )
        try {
            progress = ta.getInt(R.styleable.StripeProgressView_progress, 0)
            maxProgress = ta.getInt(R.styleable.StripeProgressView_maxProgress, 100)
            cornerRadius = ta.getDimension(R.styleable.StripeProgressView_cornerRadius, 20f)
            stripeWidth = ta.getDimension(R.styleable.StripeProgressView_stripeWidth, 20f)
            stripeSlant = ta.getDimension(R.styleable.StripeProgressView_stripeSlant, 45f)
            padding = ta.getDimension(R.styleable.StripeProgressView_padding, 0f)
            autoStart = ta.getBoolean(R.styleable.StripeProgressView_autoStart, false)
            duration = ta.getInteger(R.styleable.StripeProgressView_duration, 2000).toLong()
            colorPaint1.color = ta.getColor(R.styleable.StripeProgressView_color1, Color.TRANSPARENT)
            colorPaint2.color = ta.getColor(R.styleable.StripeProgressView_color2, Color.TRANSPARENT)
        } finally {
            ta.recycle()
        }
        if (autoStart) {
            start()
        }
    }

    fun start() {
        getAnimator()?.start()
    }

    fun stop() {
        getAnimator()?.cancel()
    }

    override fun onDetachedFromWindow() {
        if (animator.isInitialized()) stop()
        super.onDetachedFromWindow()
    }

    public override fun onDraw(canvas: Canvas) {
        val progressWidth = width * (progress.toFloat() / maxProgress)
        val rectF = RectF(
            padding, padding, progressWidth - padding, height - padding
        )

        canvas.save()

        // 按圆角矩形裁剪
        stripePath.reset()
        stripePath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(stripePath)

        // 绘制斜条纹
        val rows = (progressWidth / stripeWidth).toInt() + 2
        for (i in -24 until rows) {
            val gap = 1f
            val lStart = i * stripeWidth + angle - gap
            val rEnd = stripeWidth + lStart + gap
            val paint = if (i % 2 == 0) colorPaint1 else colorPaint2

            stripePath.reset()
            stripePath.moveTo(lStart, padding)
            stripePath.lineTo(rEnd, padding)
            stripePath.lineTo(rEnd - stripeSlant, height - padding)
            stripePath.lineTo(lStart - stripeSlant, height - padding)
            stripePath.close()

            canvas.drawPath(stripePath, paint)
        }

        canvas.restore()
    }

}
