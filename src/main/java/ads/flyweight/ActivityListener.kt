package ads.flyweight

import android.app.Activity

open class ActivityListener {
    /**
     * Notification that [Activity.onCreate] has been called.
     * @param activity The instance that has a new state.
     */
    open fun onCreated(activity: Activity) {}

    /**
     * Notification that [Activity.onDestroy] has been called.
     * @param activity The instance that has a new state.
     */
    open fun onDestroyed(activity: Activity) {}

    /**
     * Notification that [Activity.onPause] has been called.
     * @param activity The instance that has a new state.
     */
    open fun onPaused(activity: Activity) {}

    /**
     * Notification that [Activity.onResume] has been called.
     * @param activity The instance that has a new state.
     */
    open fun onResumed(activity: Activity) {}

    /**
     * Notification that [Activity.onStart] has been called.
     * @param activity The instance that has a new state.
     */
    open fun onStarted(activity: Activity) {}

    /**
     * Notification that [Activity.onStop] has been called.
     * @param activity The instance that has a new state.
     */
    open fun onStopped(activity: Activity) {}
}
