/*
 * Asks the launcher to pin a DalnoMexProvider widget, then checks after a fixed delay whether a
 * new widget id appeared. requestPinWidget returns early after logging an event if the config is
 * null, a feature flag is off, the API level is below O, or pinning is unsupported. When the
 * request is accepted, it takes a snapshot of the provider's current ids and schedules
 * reportNewWidgets on the main looper. That method compares the ids and records the outcome as a
 * boolean preference plus an event. The appWidgetManager field is set on each request and read
 * again by the delayed check.
 */
package app.dalnomex

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import ads.action.EventTracker
import ads.view.PremiumCheck
import app.ads.overlay.OverlayState as OverlayGuard
import app.animdialog.AdLogger
import app.config.AppConfigManager
import app.config.LaunchConfig
import app.features.gate.FeatureGate
import app.util.ToastUtils
import app.util3.Strings.StringDecoder
import app.prefs.PreferenceStore
import ads.action.Analytics

object WidgetPinner {

    var appWidgetManager: AppWidgetManager? = null

    /**
     * Evaluated once, on the first isPinSupported call; later changes in feature, premium or
     * overlay state do not change the cached result.
     */
    private val supportsPinLazy by lazy {
        FeatureGate.isEnabled() &&
                !PremiumCheck.isPremium() &&
                !OverlayGuard.isActive()
    }

    fun isPinSupported() = supportsPinLazy


    fun requestPinWidget(context: Context, appWidgetConfigData: LaunchConfig?) {
        appWidgetManager = AppWidgetManager.getInstance(context)

        if (appWidgetConfigData == null || !AppConfigManager.instance.isFeatureEnabled() || !isPinSupported()) {
            EventTracker.trackEvent(StringDecoder.decode("", ""))
            return
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            EventTracker.trackEvent(StringDecoder.decode("", ""))
            return
        }

        if (appWidgetManager?.isRequestPinAppWidgetSupported != true) {
            EventTracker.trackEvent(StringDecoder.decode("", ""))
            return
        }

        val provider = ComponentName(context, DalnoMexProvider::class.java)
        // The ids are captured before the request so the delayed check can spot additions; an
        // empty array stands in when the manager is null.
        val beforeIds = appWidgetManager?.getAppWidgetIds(provider) ?: intArrayOf()

        try {
            val result = appWidgetManager?.requestPinAppWidget(provider, null, null)
            // True only means the launcher accepted the request, not that the user placed the
            // widget, which is why the result is checked again later.
            if (result == true) {
                // Give the user time to confirm the pin, then compare widget ids
                Handler(Looper.getMainLooper()).postDelayed({
                    reportNewWidgets(context, appWidgetConfigData, provider, beforeIds)
                }, 20000)
            } else {
                val errorMsg = StringDecoder.decode("", "")
                Analytics.logError(errorMsg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AdLogger.log("", "", ToastUtils)
        }
    }
    private fun reportNewWidgets(
        context: Context,
        appWidgetConfigData: LaunchConfig,
        provider: ComponentName,
        beforeIds: IntArray
    ) {
        val afterIds = appWidgetManager?.getAppWidgetIds(provider) ?: intArrayOf()
        // For example, beforeIds [3, 5] and afterIds [3, 5, 8] give [8]; if the user has not
        // confirmed within the delay, the list is empty and false is stored.
        val newlyCreated = afterIds.filterNot { beforeIds.contains(it) }

        if (newlyCreated.isNotEmpty()) {
            PreferenceStore.getInstance().putBoolean(StringDecoder.decode("", ""), true)
            EventTracker.trackEvent(StringDecoder.decode("", ""))
        } else {
            PreferenceStore.getInstance().putBoolean(StringDecoder.decode("", ""), false)
            EventTracker.trackEvent(StringDecoder.decode("", ""))
        }
    }
}
