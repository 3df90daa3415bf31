package app.util3

import adsdk.platform.ActivityProvider
import android.app.Activity
import app.config.AppLifecycleTracker

/** Hands the ad SDKs the activity on screen, as the lifecycle tracker last saw it. */
class AdContainerFragment : ActivityProvider {
    override fun getCurrentActivity(): Activity? = AppLifecycleTracker.instance.currentActivity
}
