// Stand-in for the toast library that app.util.ToastUtils wraps; no registry serves it.
// Shows android.widget.Toast messages in the set style, gravity and offset, on the main thread.
package toaster

import android.app.Application
import android.os.Handler
import android.os.Looper
import toasterstyle.ToastStyle

object ToastManager {
    private var application: Application? = null
    private var style = ToastStyle()
    private var gravity: Int? = null
    private var xOffset = 0
    private var yOffset = 0
    private var horizontalMargin = 0f
    private var verticalMargin = 0f
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun init(application: Application) {
        this.application = application
    }

    fun setStyle(style: ToastStyle) {
        this.style = style
    }

    fun setGravity(gravity: Int) {
        setGravityAndOffset(gravity, 0, 0, 0f, 0f)
    }

    fun setGravityAndOffset(gravity: Int, xOffset: Int, yOffset: Int, horizontalMargin: Float, verticalMargin: Float) {
        this.gravity = gravity
        this.xOffset = xOffset
        this.yOffset = yOffset
        this.horizontalMargin = horizontalMargin
        this.verticalMargin = verticalMargin
    }

    fun showRes(id: Int) {
        val context = checkNotNull(application) { "ToastManager.init was not called" }
        showText(context.getText(id))
    }

    fun showText(text: CharSequence?) {
        val context = checkNotNull(application) { "ToastManager.init was not called" }
        if (text.isNullOrEmpty()) return
        val show = Runnable {
            style.createToast(context, text).apply {
                gravity?.let { setGravity(it, xOffset, yOffset) }
                setMargin(horizontalMargin, verticalMargin)
            }.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else mainHandler.post(show)
    }
}
