package app.launch

import logging.Logger as Logging
import app.util3.Strings
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message

class ProgressDriver(
    val context: Context,
    val progressCallback: ProgressListener?,
) : LaunchProgress {

    private val stepDelayMs = 210L
    private val repeatDelayMs = 240L
    private val stepIntervalMs = 30L
    private val holdDelayMs = 500L
    private val timeoutMs = 10_000L
    private val maxProgress = 100
    val startProgress = 22
    private var currentProgress = 0
    private var repeatCount = 0

    private val handlerLazy = lazy { ProgressHandler(this, Looper.getMainLooper()) }

    private val handler: ProgressHandler
        get() = handlerLazy.value

    private val MSG_STEP = 1
    private val MSG_CANCEL = 3
    private val MSG_CREEP = 4

    var creepLimit = maxProgress - startProgress
    var needProgress = true

    override fun reset() {
        if (needProgress) {
            creepLimit = maxProgress
            handler.removeMessages(MSG_CREEP)
        } else {
            handler.removeMessages(MSG_CANCEL)
            handler.sendMessage(handler.obtainMessage(MSG_CANCEL))
        }
    }

    override fun start(needProgress: Boolean) {
        this.needProgress = needProgress
        if (needProgress) {
            handler.sendEmptyMessage(MSG_STEP)
            handler.sendEmptyMessageDelayed(MSG_CREEP, holdDelayMs)
        } else {
            handler.sendEmptyMessageDelayed(MSG_CANCEL, timeoutMs)
        }
    }

    override fun getProgress(): Int {
        return maxProgress
    }

    override fun onDestroy() {
        Logging.Logger.loggerInstance.log(Strings.StringDecoder.decode("", ""))
        handler.removeMessages(MSG_STEP)
        handler.removeMessages(MSG_CANCEL)
        handler.removeMessages(MSG_CREEP)
    }

    private class ProgressHandler(private val driver: ProgressDriver, looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                driver.MSG_STEP -> {
                    // Report the current value and advance it, never past the creep limit
                    driver.progressCallback?.onProgress(driver.currentProgress, 0)
                    Logging.Logger.loggerInstance.log(Strings.StringDecoder.decode("", "") + driver.currentProgress + Strings.StringDecoder.decode("", "") + driver.maxProgress + Strings.StringDecoder.decode("", "") + driver.creepLimit)
                    if (driver.currentProgress < driver.maxProgress) {
                        if (driver.currentProgress < driver.creepLimit) {
                            driver.currentProgress++
                        }
                        sendMessageDelayed(obtainMessage(driver.MSG_STEP), driver.stepIntervalMs)
                    }
                }
                driver.MSG_CREEP -> {
                    // Slowly raise the limit while loading, stopping just short of the maximum
                    if (driver.creepLimit < driver.maxProgress - 2) {
                        driver.creepLimit++
                        sendMessageDelayed(obtainMessage(driver.MSG_CREEP), driver.holdDelayMs)
                    }
                }
                driver.MSG_CANCEL -> {
                    // Loading ended without progress shown: tell the listener it is complete
                    driver.progressCallback?.onProgress(driver.maxProgress, driver.repeatCount)
                }
            }
        }
    }
}
