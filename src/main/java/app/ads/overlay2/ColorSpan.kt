/*
 * A clickable span that draws its text in a fixed color with no underline; click handling is left
 * to subclasses.
 */
package app.ads.overlay2

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ColorSpan(
    private val color: Int
) : ClickableSpan() {
    fun getColor() = color
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
