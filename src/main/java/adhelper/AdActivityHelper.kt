/*
 * Decides when to show app UI over other activities. scheduleShow takes the given activity, or the
 * tracker's current one, and for one video id posts a delayed main-thread task that calls
 * showDialogIfAlive. That method checks the activity's state again before it shows SplashDialog.
 * openAdPage picks a floating banner or a timed overlay by video id, and isRewardVideoActivity
 * classifies an activity by its type and, for one stub type, by an intent extra.
 */
package adhelper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.config.AppLifecycleTracker
import app.config.BaseDialogActivity
import app.util3.Strings
import app.video.SplashDialog
import com.b.w.mobile.ui.core.showFloatingBanner
import com.b.w.mobile.ui.core.showTimedOverlay
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity
import com.kwad.sdk.api.proxy.app.KsRewardVideoActivity

/**
 * Ad SDK 活动界面辅助类
 * 负责处理广告SDK相关的界面显示
 */
object AdActivityHelper {

    /**
     * 显示启动对话框（如果活动仍然有效）
     * @param activity 当前活动
     * @param originalActivity 原始活动，用于判断是否为特殊活动
     */
    fun showDialogIfAlive(activity: Activity, originalActivity: Activity?) {
        // These checks run when the delayed task fires, not when it is scheduled, so an activity
        // that finished during the wait gets no dialog. The BaseDialogActivity test uses the
        // original argument, which is null when scheduleShow fell back to the tracker, and null
        // never matches, so that case always passes the test.
        val shouldShowDialog = !activity.isDestroyed &&
                               !activity.isFinishing &&
                               originalActivity !is BaseDialogActivity

        if (shouldShowDialog) {
            // Any exception from building or showing the dialog is swallowed and never reaches the
            // caller.
            runCatching {
                SplashDialog(activity).show()
            }
        }
    }

    /**
     * 安排在 2500ms 后显示对话框
     * @param activityToCheck 要检查的活动对象，如果为null则使用当前活动
     * @param videoId 视频ID，只有特定ID的视频才会安排执行动作
     */
    fun scheduleShow(activityToCheck: Activity?, videoId: Int) {
        val activity = activityToCheck ?: AppLifecycleTracker.instance.currentActivity
        if (activity != null && videoId == 1022) {
            // Posting to the main looper runs the check and the dialog on the UI thread, whichever
            // thread called scheduleShow.
            Handler(Looper.getMainLooper()).postDelayed({
                showDialogIfAlive(activity, activityToCheck)
            }, 2500)
        }
    }

    /**
     * 打开广告页面
     * @param activity 当前活动
     * @param videoId 视频ID，根据ID决定显示悬浮Banner还是计时器
     */
    fun openAdPage(activity: Activity, videoId: Int) {
        if (videoId == 2001) {
            showFloatingBanner(activity)
        } else {
            showTimedOverlay(activity)
        }
    }

    /**
     * 检查是否为奖励视频Activity
     * @param activity 要检查的活动
     * @return 如果是奖励视频Activity返回true，否则返回false
     */
    fun isRewardVideoActivity(activity: Activity): Boolean {
        if (activity is Stub_Standard_Portrait_Activity) {
            val intent = activity.intent
            if (intent != null) {
                try {
                    // Both the extra key and the required suffix come from Strings.decode. A
                    // missing or empty extra skips the suffix test, and any exception here is
                    // ignored, so control falls through to the type check below.
                    val videoId = intent.getStringExtra(Strings.decode("", ""))
                    if (!TextUtils.isEmpty(videoId)) {
                        if (videoId != null) {
                            if (videoId.endsWith(Strings.decode("", ""))) {
                                return true
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        // A stub activity whose extra does not match also reaches this line and returns false,
        // since it is not a KsRewardVideoActivity.
        return activity is KsRewardVideoActivity
    }
}
