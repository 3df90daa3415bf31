/*
 * Paints a vertical color gradient, or a single solid color, over the drawable's bounds, with a
 * rectangle on top and a downward-bulging curved bottom edge. draw() builds a fresh Paint on each
 * call, fills the rectangle down to height minus arcHeight, and then fills a quadratic curve
 * closing the bottom strip.
 */
package app.ads.overlay2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * 绘制底部抛物线+纵向渐变颜色
 */
internal class ArcGradientDrawable(
        private val arcHeight: Int, private vararg val colors: Int
) : Drawable() {

    /**
     * Spreads stops evenly from 0 to 1, one per color: 3 colors give an interval of 0.5, so the
     * loop adds 0 and 0.5, and 1 is appended after it.
     */
    private fun getGradientStops(): FloatArray {
        val size = colors.size
        if (size < 2) {
            return floatArrayOf(1f)
        }
        val interval = 1f / (size - 1)
        val stops: MutableList<Float> = ArrayList()
        var i = 0f
        while (i < 1f) {
            stops.add(i)
            i += interval
        }
        stops.add(1f)
        return stops.toFloatArray()
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val height = bounds.height()
        val paint = Paint()
        paint.isAntiAlias = true

        // 设置渐变色或纯色
        if (colors.size == 1) {
            paint.color = colors[0]
        } else {
            // Runs from the top to the bottom of the bounds, and CLAMP holds the end colors beyond
            // that range.
            paint.shader = LinearGradient(
                    // 垂直方向的线性渐变
                    0f, 0f, 0f, height.toFloat(), colors, getGradientStops(), Shader.TileMode.CLAMP
            )
        }
        paint.style = Paint.Style.FILL

        // 绘制矩形部分
        canvas.drawRect(Rect(0, 0, width, height - arcHeight), paint)

        // 绘制抛物线形状
        val path = Path()
        // The endpoints sit at height minus arcHeight and the control point sits at the full
        // height, so the curve's lowest point is at height minus arcHeight/2. For arcHeight 40 on
        // a height of 200, the curve bottoms out at 180.
        path.moveTo(0f, (height - arcHeight).toFloat())
        path.quadTo(
                // 底部中心点向下凸起
                (width / 2).toFloat(), height.toFloat(), width.toFloat(), (height - arcHeight).toFloat()
        )
        canvas.drawPath(path, paint)
    }

    /**
     * Alpha and color filters are ignored, and the drawable always reports itself as translucent.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
