package app.config

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ApplicationLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.FirstTaskManager
import app.ads.NotificationHelper
import app.settings2.AppSettings
import app.util.AppContextHolder
import app.util.AppUtils
import app.util3.Strings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    var currentActivity: Activity? = null
        private set
    val activities: MutableSet<Activity> = HashSet()
    private var createdCount = 0
    private var startedCount = 0
    var nonExemptCount = 0
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logging.Logger.loggerInstance.log(Strings.decode("", "") + activity)
        currentActivity = activity
        activities.add(activity)
        createdCount++
        if (activity is BaseDialogActivity) {
            if (!activity.isEdgeToEdge()) {
                nonExemptCount++
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        logging.Logger.loggerInstance.log(Strings.decode("", "") + activity)
        activities.remove(activity)
        if (createdCount > 0) {
            createdCount--
        }
        if (activity is BaseDialogActivity) {
            if (!activity.isEdgeToEdge()) {
                if (nonExemptCount > 0) {
                    nonExemptCount--
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        logging.Logger.loggerInstance.log(Strings.decode("", "") + activity)
    }

    override fun onActivityResumed(activity: Activity) {
        logging.Logger.loggerInstance.log(Strings.decode("", "") + activity)
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        logging.Logger.loggerInstance.log(Strings.decode("", "") + activity)
        currentActivity = activity
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        logging.Logger.loggerInstance.log(Strings.decode("", "") + activity)
        if (startedCount > 0) {
            startedCount--
        }
        // Last started activity of the main process went away: announce it and re-check the background state later
        val isDialog = activity is BaseDialogActivity && activity.isEdgeToEdge()
        if (!isDialog && startedCount == 0 && AppUtils.readProcessName() == activity.packageName) {
            if (broadcastEnabled) {
                activity.sendBroadcast(Intent(activity.packageName + Strings.decode("", "")))
                val owner = ProcessLifecycleOwner.get()
                LifecycleScopes.lifecycleScopeOf("", "", owner, owner).launch {
                    delay(3000)
                    if (!AppSettings.enabled) {
                        if (ApplicationLifecycleObserver.isInBackground) {
                            if (FirstTaskManager.enabled) {
                                NotificationHelper.showNotification(AppContextHolder.context!!)
                            }
                        }
                    }
                }
            } else {
                broadcastEnabled = true
            }
        }
    }

    companion object {
        var broadcastEnabled: Boolean = true
        private val lazyInstance: Lazy<AppLifecycleTracker> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppLifecycleTracker() }
        val instance: AppLifecycleTracker
            get() = lazyInstance.value
    }
}
