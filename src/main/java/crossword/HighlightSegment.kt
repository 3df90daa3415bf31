package crossword

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

/**
 * One light of the animated crossword cell (CrosswordHighlightDrawable): a short rounded bar that
 * runs down the cell's left edge, or up its right edge for [type] 1003, a step each frame.
 */
class HighlightSegment {
    var x = 0f
    var y = 0f
    var type = 1001
    var inset = 0f
    var cornerRadius = 0f
    var step = 3f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(200, 255, 255, 255) }

    fun draw(canvas: Canvas) {
        val length = canvas.height / 3f
        val top = inset
        val bottom = canvas.height - inset - length
        y = if (type == 1003) y - step else y + step
        if (y > bottom) y = top
        if (y < top) y = bottom
        val left = maxOf(x, inset)
        canvas.drawRoundRect(RectF(left, y, left + cornerRadius, y + length), cornerRadius, cornerRadius, paint)
    }
}
