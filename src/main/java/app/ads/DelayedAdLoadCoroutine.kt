/*
 * Waits one second, then shows the ad in the current activity, inside the dialog's ad container.
 */
package app.ads

import ads.flyweight.AdLoader
import app.config.AppLifecycleTracker
import kotlinx.coroutines.delay

// 延迟1秒后在当前Activity中展示广告
suspend fun delayedAdLoad(adFlyweight: AdLoader, rewardDialogFragment: RewardDialogFragment) {
    delay(1000)
    // With no current activity, the ad is skipped silently.
    AppLifecycleTracker.instance.currentActivity?.let { activity ->
        adFlyweight.show(
            activity,
            RewardDialogFragment.getBinding(rewardDialogFragment).adContainer,
            RewardAdShowListener(rewardDialogFragment, activity)
        )
    }
}
