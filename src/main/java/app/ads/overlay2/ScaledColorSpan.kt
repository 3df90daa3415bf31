/*
 * Scales the text size by proportion for both measuring and drawing, so 0.5 turns 20px text into
 * 10px. When drawing, it also sets the color and removes any underline.
 */
package app.ads.overlay2

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * A span which scales and colors text
 */
open class ScaledColorSpan(@JvmField val proportion: Float, @JvmField val color: Int) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.textSize *= proportion
        ds.color = color
        ds.isUnderlineText = false
    }

    override fun updateMeasureState(ds: TextPaint) {
        ds.textSize *= proportion
    }
}
