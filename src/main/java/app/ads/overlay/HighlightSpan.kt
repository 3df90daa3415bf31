/*
 * Colors the shortfall part of the dialog's reward text.
 */
package app.ads.overlay

import android.view.View
import app.ads.overlay2.ColorSpan

// 仅用于着色，点击不做处理
class HighlightSpan(color: Int) : ColorSpan(color) {
    override fun onClick(widget: View) {}
}
