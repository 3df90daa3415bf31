package app.ads.overlay2

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import ads.action.Analytics
import Efff7f546fE.ApiError as AdErrorWrap
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker as AdEventReporter
import ads.flyweight.AdLoader as AdFlyweight
import ads.view.PremiumCheck
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.AppConfigManager
import app.features.gate.FeatureGate
import app.prefs.PreferenceStore as PreferenceDaddy
import logging.Logger as AppLogger
import app.util.DateUtils as DateUtil
import app.util3.StringDecoder as AppStringDecoder

class IdleAdLayout @JvmOverloads constructor(
    context: Context, attrRes: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrRes, defStyleAttr), AdEventListener {


    private val handler = Handler(IdleTimeoutCallback())
    private var currentAd: AdFlyweight? = null
    private var active = true
    var pageName = ""

    fun loadPage(page: String = "") {
        AppLogger.i(AppStringDecoder.decode("", ""))
        pageName = page
        active = true
        handler.removeMessages(MSG_SCREEN_OFF)
        updateScreenOn()
    }

    /**
     * 更新屏幕设置
     */
    fun updateScreenOn() {
        if (!FeatureGate.isEnabled() || PremiumCheck.isPremium()) {
            return
        }
        val count = PreferenceDaddy.instance().getInt(showCountKey, 0)
        val lastShowTime = PreferenceDaddy.instance().getLong(lastShownKey, 0)

        val currentHour = DateUtil.truncateToHour(System.currentTimeMillis())
        val countHour = DateUtil.truncateToHour(lastShowTime)

        if (count >= MAX_SHOW_COUNT && countHour >= currentHour) {
            (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // 重新开始计算系统熄灭时间
            handler.sendEmptyMessageDelayed(MSG_SCREEN_OFF, SCREEN_ON_MS)
        }
    }

    fun pause() {
        AppLogger.i(AppStringDecoder.decode("", ""))
        handler.removeMessages(MSG_SCREEN_OFF)
        this@IdleAdLayout.active = false
    }


    override fun onAdDismissed() {
        Analytics.logEvent(pageName + "" + "")
    }

    override fun onAdShown() {
        Analytics.logEvent(pageName + "" + "")
        val count = PreferenceDaddy.instance().getInt(showCountKey, 0)
        val lastShowTime = PreferenceDaddy.instance().getLong(lastShownKey, 0)

        val currentDateStr = System.currentTimeMillis()

        val currentHour = DateUtil.truncateToHour(currentDateStr)
        val countHour = DateUtil.truncateToHour(lastShowTime)

        val newCount = if (countHour >= currentHour) count + 1 else 1
        PreferenceDaddy.instance().putInt(showCountKey, newCount)
        PreferenceDaddy.instance().putLong(lastShownKey, currentDateStr)
    }

    override fun onAdError(adError: AdErrorWrap) {
        Analytics.logEvent(pageName + "" + "")
    }


    override fun onReward(
        uuid: String, slotId: Int, platformId: Int, adId: String,
        price: Long, adActivityTime: Long, requestId: String
    ) {
        AdEventReporter.report("", "", uuid, "", "", adId, "", "", requestId)
        Analytics.logCloseEvent(pageName + "" + "")
        // 广告关闭的时候，清除广告
        currentAd?.destroy()
        currentAd = null
        AppLogger.i(AppStringDecoder.decode("", ""))
        // 关闭屏幕设置，并清除任务
        handler.removeMessages(MSG_SCREEN_OFF)
        // 设置屏幕
        updateScreenOn()

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        handler.removeMessages(MSG_SCREEN_OFF)
        updateScreenOn()
        AppLogger.i(AppStringDecoder.decode("", ""))
        return super.dispatchTouchEvent(ev)
    }

    private inner class IdleTimeoutCallback : Handler.Callback {

        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_SCREEN_OFF) {
                if (currentAd != null && currentAd?.adKind == 2) {
                    AppLogger.i(AppStringDecoder.decode("", ""))
                    currentAd?.show((context as Activity), this@IdleAdLayout, this@IdleAdLayout)
                    return false
                }

                AppLogger.i(AppStringDecoder.decode("", ""))
                Analytics.logRequestEvent(pageName + "" + "")

                AdLoader.instance.loadAd(
                    1020,
                    adFallOutCallback = object : AdCallback {
                        /**
                         * 广告加载回调
                         */
                        override fun onAdLoaded(adFlyweight: AdFlyweight) {
                            Analytics.logLoadEvent(pageName + "" + "")
                            currentAd = adFlyweight
                            AppLogger.i(AppStringDecoder.decode("", "") + active)
                            if (!handler.hasMessages(MSG_SCREEN_OFF) && active) {
                                AppLogger.i(AppStringDecoder.decode("", ""))
                                Analytics.logLoadEvent(pageName + "" + "")
                                adFlyweight.show((context as Activity), this@IdleAdLayout, this@IdleAdLayout)
                            }
                        }

                        override fun onTimeout() {

                        }
                    })
            }
            return false
        }
    }

    companion object {

        private const val MAX_SHOW_COUNT = 10

        private const val MSG_SCREEN_OFF = 10102
        private val showCountKey = AppStringDecoder.decode("", "")
        private val lastShownKey = AppStringDecoder.decode("", "")

        private val SCREEN_ON_MS =
            AppConfigManager.getConfig()?.stayHoldTime ?: (20000 * 1L)
    }

}
