/*
 * Gathers the user-facing message calls: the three text-and-key forms pass straight to
 * ToastUtils.log, while showMsgRewardFragment takes ready text, logs it and shows it as a toast;
 * it also exposes a log level, the reward string resource and AdLogger.
 */
package app.animdialog

import app.util.ToastUtils
import com.b.w.mobile.ui.core.R
import logging.LogLevel
import logging.Logger

/** Messages shown to the user: the log-and-toast forms of [AdLogger] and the reward text. */
object UiMessages {

    val DEFAULT: LogLevel = LogLevel.DEFAULT

    val rewardResId: Int = R.string.reward_message

    val AdLogger: app.animdialog.AdLogger = app.animdialog.AdLogger

    fun log(text: String, key: String, target: Any?) = ToastUtils.log(text, key, target)

    fun show(text: String, key: String, target: Any?) = ToastUtils.log(text, key, target)

    fun showMessage(text: String, key: String, target: Any?) = ToastUtils.log(text, key, target)

    fun showMsgRewardFragment(message: String, target: Any?) {
        Logger.log(message)
        ToastUtils.show(message)
    }
}
