/*
 * Draws a bitmap background with an inset rounded highlight over it, then draws HighlightSegment
 * items on top. The segments are created on the first draw, once the canvas width is known. While
 * started, each draw posts a delayed message whose handler invalidates the drawable, so drawing
 * repeats about every 16 ms until stop clears the flag.
 */
package com.mobile.ui.crossword

import app.util3.StringDecoder
import crossword.HighlightSegment
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message

class CrosswordHighlightDrawable(
    val context: Context
) : Drawable(), Animatable {

    val paint: Paint = Paint()
    val frameDelayMs = 16
    /**
     * Every message, whatever its content, only triggers a redraw.
     */
    val frameHandler: Handler = Handler(
        object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                invalidateSelf()
                return true
            }
        }
    )
    var running = false
    /**
     * layoutItems reads both values from resources again; they set the highlight's inset and
     * corner radius.
     */
    var cornerRadius = context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.cornerRadius)
    var inset = context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.inset)
    val items = mutableListOf<HighlightSegment>()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor(StringDecoder.decode(
            "", 
            ""
        ))
    }

    // Creates the segments once the canvas size is known: one at the left edge, one at the right edge.
    fun layoutItems(canvas: Canvas) {
        inset = context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.inset)
        cornerRadius = context.resources.getDimension(com.b.w.mobile.ui.core.R.dimen.cornerRadius)
        val item0 = crossword.HighlightSegment()
        item0.inset = inset
        item0.cornerRadius = cornerRadius
        items.add(item0)
        val item1 = crossword.HighlightSegment()
        // The second segment sits at width minus inset minus radius; for example, width 500, inset
        // 10 and radius 20 give x = 470.
        item1.x = canvas.width - inset - cornerRadius
        item1.type = 1003
        item1.inset = inset
        item1.cornerRadius = cornerRadius
        items.add(item1)
    }

    override fun draw(canvas: Canvas) {
        val left = inset
        val top = inset
        val right = canvas.width - inset
        val bottom = canvas.height - inset
        val rectF = RectF(left, top, right, bottom)
        val rect = Rect(0, 0, canvas.width, canvas.height)
        // The background is loaded on every frame and must be a BitmapDrawable or the cast throws;
        // the same rectangle serves as source and destination, so it is drawn unscaled and cut to
        // the canvas size.
        val drawable = context.resources.getDrawable(R.drawable.crossword_highlight_background, null) as BitmapDrawable
        canvas.drawBitmap(drawable.bitmap, rect, rect, Paint())
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        // Segments are built only while the list is empty, so later size changes do not move them.
        if (items.isEmpty()) {
            layoutItems(canvas)
        }
        items.forEach { item ->
            item.draw(canvas)
        }
        // The next frame is scheduled only while running, so after stop at most one pending redraw
        // still happens.
        if (running) {
            frameHandler.sendEmptyMessageDelayed(0, frameDelayMs.toLong())
        }
    }

    /**
     * Alpha and colour filters are ignored, and the paint keeps its fixed colour.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Suppress("deprecation")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun isRunning() = running

    override fun start() {
        running = true
        invalidateSelf()
    }

    override fun stop() {
        running = false
    }
}
