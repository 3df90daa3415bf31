package app.animdialog

import ads.flyweight.ArgumentChecker
import app.util.ToastUtils
import app.util3.StringDecoder
import logging.Logger

/**
 * Log-and-toast helpers: the text is decoded from the first two arguments, logged and shown as a
 * toast; the third argument names the target the call goes through (ToastUtils, the app context or
 * a LogLevel channel).
 */
object AdLogger {

    fun log(text: String, key: String, target: Any?) = ToastUtils.log(text, key, target)

    fun show(text: String, key: String, target: Any?) = ToastUtils.log(text, key, target)

    fun showToast(text: String, key: String, target: Any?) = ToastUtils.log(text, key, target)

    fun logEvent(text: String, key: String, target: Any?) = ToastUtils.log(text, key, target)

    fun logError(text: String, key: String, target: Any?) {
        val message = StringDecoder.decode(text, key)
        Logger.error(message)
        ToastUtils.show(message)
    }

    fun e(text: String, key: String, target: Any?) = logError(text, key, target)

    fun logAdClick(
        key: String?, key1: String?, arg1: String?,
        key2: String?, key3: String?, arg2: String?,
        key4: String?, key5: String?, arg3: String?
    ) = ArgumentChecker.checkArguments(key, key1, arg1, key2, key3, arg2, key4, key5, arg3)
}
