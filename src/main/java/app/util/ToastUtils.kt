/*
 * Shows toast messages through ToastManager, with a style and top gravity set the first time the
 * object is used. That setup reads a dimension through AppContextHolder, so the holder needs a
 * context before any member here is touched. init(application) then hands the application to
 * ToastManager. The many alias methods all funnel into show(text) or showResId. The three-argument
 * forms first decode their text with StringDecoder.
 */
package app.util

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import app.logconfig.LogConfig
import app.util3.StringDecoder
import logging.Logger
import com.b.w.mobile.ui.core.R
import android.view.LayoutInflater
import toaster.ToastManager
import toasterstyle.ToastStyle

object ToastUtils {

    /**
     * Runs once on the first access to ToastUtils, even when that access is init(application). As
     * a result, the style and gravity are set before ToastManager.init runs.
     */
    init {
        ToastManager.setStyle(ToastStyle())
        val gravity = Gravity.TOP
        val xOffset = 0
        // The vertical offset comes from a dimension resource; toInt truncates it to whole pixels.
        val yOffset = AppContextHolder.context!!.resources.getDimension(R.dimen.Kn3nn397Knn).toInt()
        ToastManager.setGravityAndOffset(gravity, xOffset, yOffset, 0f, 0f)
    }

    fun init(application: Application) {
        ToastManager.init(application)
    }

    fun showResId(textId: Int) {
        ToastManager.showRes(textId)
    }

    fun show(text: String) {
        ToastManager.showText(text)
    }

    /**
     * 显示在指定位置
     */
    fun showWithGravity(text: String, gravity: Int) {
        // The gravity is set on ToastManager before showing, and this object does not restore the
        // top gravity afterwards.
        ToastManager.setGravity(gravity)
        ToastManager.showText(text)
    }

    /**
     * 显示自定义布局
     */
    fun showView(context: Context, layoutId: Int) {
        // Bypasses ToastManager entirely: it shows a plain centered Toast with the inflated layout
        // and the Toast's default duration.
        with(Toast(context)) {
            // Because the layout is inflated with a null root, the layout params of its root view
            // are not applied.
            view = LayoutInflater.from(context).inflate(layoutId, null)
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }

    fun showResToast(textId: Int) = showResId(textId)

    fun showToast(textId: Int) = showResId(textId)

    /**
     * Unlike show(text), this accepts a nullable String and passes it straight to ToastManager.
     */
    fun showToast(text: String?) = ToastManager.showText(text)

    fun show(context: Context, text: String) = show(text)

    fun showShortToast(text: String) = show(text)

    fun showStatusInfo(text: String) = show(text)

    fun showMessage(text: String) = show(text)

    fun toast(text: String) = show(text)

    fun report(text: String) = show(text)

    fun reportError(text: String) = show(text)

    /** Shown only while logs are printed (a debug build). */
    fun toastDebug(text: String) {
        // printable is read on every call, so a change to LogConfig takes effect at once.
        if (LogConfig.instance.printable) show(text)
    }

    /**
     * The hidden-text forms: the text is decoded from the first two arguments; the third names the
     * target the call goes through (this object, the app context or a channel token).
     */
    fun show(text: String, key: String, target: Any?) = show(StringDecoder.decode(text, key))

    fun showToast(text: String, key: String, target: Any?) = show(text, key, target)

    fun longToastShow(text: String, key: String, target: Any?) = show(text, key, target)

    fun showMessage(text: String, key: String, target: Any?) = show(text, key, target)

    fun showError(text: String, key: String, target: Any?) = show(text, key, target)

    fun showSlideUpError(text: String, key: String, target: Any?) = show(text, key, target)

    /** Logs the decoded text and shows it. */
    fun log(text: String, key: String, target: Any?) {
        // The text is decoded once, and the same message is used for both the log and the toast.
        val message = StringDecoder.decode(text, key)
        Logger.log(message)
        show(message)
    }
}

fun String.showToast() = ToastUtils.show(this)
