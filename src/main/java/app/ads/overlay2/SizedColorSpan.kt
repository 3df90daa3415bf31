/*
 * A clickable span that draws its text in a fixed color at a fixed pixel size, with no underline;
 * subclasses handle clicks.
 */
package app.ads.overlay2

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class SizedColorSpan(
    private val color: Int, val textSize: Int
) : ClickableSpan() {
    fun getColor() = color
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.textSize = textSize.toFloat()
        ds.isUnderlineText = false
    }
}
