/*
 * Draws a light gray full-size track and an orange bar over it, sized to the share of duration
 * already played; each setter triggers a redraw.
 */
package com.mob.ui.musictimer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The play progress of the track: a bar filled by [setPosition] out of [setDuration] (both in ms). */
class MusicProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var duration = 0
        private set
    var position = 0
        private set

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 152, 0) }

    fun setDuration(duration: Int) {
        this.duration = duration
        invalidate()
    }

    fun setPosition(position: Int) {
        // Clamped to 0..duration, with a negative duration counting as 0; e.g. duration 1000 and
        // position 1500 stores 1000.
        this.position = position.coerceIn(0, maxOf(duration, 0))
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), trackPaint)
        if (duration > 0) {
            // Skipped when duration is 0 to avoid dividing by zero; e.g. width 400, position
            // 30000, duration 120000 gives a 100 px bar.
            canvas.drawRect(0f, 0f, width * position.toFloat() / duration, height.toFloat(), progressPaint)
        }
    }
}
