package ads.flyweight

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker(private val transferCallback: ActivityListener? = null) :
    Application.ActivityLifecycleCallbacks {
    private var startedAt: Long = 0
    private val startedActivities = HashSet<Activity>()
    var accumulatedTime: Long = 0
        private set
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (transferCallback != null) {
            transferCallback.onCreated(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
        if (transferCallback != null) {
            transferCallback.onDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (transferCallback != null) {
            transferCallback.onPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (transferCallback != null) {
            transferCallback.onResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities.isEmpty()) startedAt = System.currentTimeMillis()
        startedActivities += activity
        currentActivity = activity
        if (transferCallback != null) {
            transferCallback.onStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities.remove(activity) && startedActivities.isEmpty()) accumulatedTime += System.currentTimeMillis() - startedAt
        if (transferCallback != null) {
            transferCallback.onStopped(activity)
        }
    }
}
