package app.display

import EffffE7f349.ShakeSettings
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

/**
 * Builds the view of a self-rendered Pangle feed ad: the ad's own view in a frame, registered with
 * the SDK so that its show and clicks reach [listener].
 */
object AdViewFactory {
    fun createView(
        ad: TTFeedAd,
        config: ShakeSettings?,
        activity: Activity,
        parent: ViewGroup?,
        listener: TTNativeAd.AdInteractionListener
    ): View? {
        val adView = ad.adView ?: return null
        ScreenUtils.removeFromParent(adView)
        val container = FrameLayout(activity)
        container.addView(adView, FrameLayout.LayoutParams(-1, -2))
        ad.registerViewForInteraction(container, listOf<View>(container), listOf(adView), listener)
        return container
    }
}
