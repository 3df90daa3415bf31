package app.ads.overlay2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The content frame of a full-screen page: the page moves it below the status bar through its
 * layout params and calls [refresh] to lay it out again.
 */
class ChildViewBinding @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun refresh() {
        layoutParams = layoutParams
    }
}
