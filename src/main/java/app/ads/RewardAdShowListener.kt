/*
 * Reacts to a reward ad's lifecycle for a RewardDialogFragment. An error or a dismissal closes the
 * dialog, and an error also makes the watch button clickable again so the user can retry. On
 * dismissal the fragment is marked initialized; five seconds later, in the fragment's lifecycle
 * scope, two slots are refreshed, and for non-premium users another slot is loaded with the
 * fragment's callbacks. A reward reports a task whose id depends on the combined price, then
 * reloads the fragment's data.
 */
package app.ads

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import app.ad.callback.AdLoader as AdManager
import app.animdialog.UiMessages
import ads.view.PremiumCheck
import app.reward.task.AdRecord
import app.task.TaskManagerImpl
import ads.action.EventTracker
import app.util.AppContext
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardAdShowListener(val rewardDialogFragment: RewardDialogFragment, val activity: Activity) : AdEventListener {

    override fun onAdShown() {
        // 记录事件
        EventTracker.trackShow(Strings.decode("", ""))
    }

    override fun onAdError(adError: ApiError) {
        // The state-loss-tolerant dismiss does not throw if the fragment's state is already saved.
        RewardDialogFragment.getDialogOf(rewardDialogFragment).dismissAllowingStateLoss()
        // 显示广告失败时的提示
        UiMessages.showMessage("", "", AppContext)
        // Only the error path restores clickability in this listener.
        RewardDialogFragment.getBinding(rewardDialogFragment).watchAdButton.setClickable(true)
    }

    /**
     * The delayed work is tied to the fragment's lifecycleScope, so it is cancelled if the
     * fragment is destroyed within the five seconds.
     */
    override fun onAdDismissed() {
        // 获取奖励对话框
        val dialog = RewardDialogFragment.getDialogOf(rewardDialogFragment)
        // 取消对话框
        dialog.dismissAllowingStateLoss()
        rewardDialogFragment.markInitialized()
        // 记录事件
        EventTracker.trackLoadSuccess(Strings.decode("", ""))
        // 启动Kotlin协程
        rewardDialogFragment.lifecycleScope.launch {
            // 延迟5秒
            delay(5000)
            // 预加载广告
            AdManager.instance.refreshAd(
                1040,
                activity.resources.getDimension(R.dimen.Gwww8575wwG).toInt()
            )
            // 预加载广告
            AdManager.instance.refreshAd(1020)

            // Premium users get only the two refreshes, and the third load is skipped.
            if (!PremiumCheck.isPremium()) {
                // 记录事件
                EventTracker.trackWaiting(Strings.decode("", ""))
                // 加载广告
                AdManager.instance.loadAd(
                    1022, 0, 0,
                    rewardDialogFragment.AdLoadCallbacks(),
                    rewardDialogFragment.lifecycleScope
                )
            }
        }
    }

    // 带广告信息的回调
    override fun onReward(
        uuid: String,
        slotId: Int,            // 槽位ID
        platformId: Int,        // 平台ID
        adId: String,           // 广告ID
        price: Long,             // 价格
        adActivityTime: Long,
        requestId: String
    ) {
        // 参数校验日志
        ArgumentChecker.checkArguments(
            "",
            "",
            uuid,
            "",
            "",
            adId,
            "",
            "",
            requestId
        )

        // 记录事件
        EventTracker.trackReward(Strings.decode("", ""))

        // 获取广告出价信息
        val bid = FirstTaskManager.AdSlotTrackerInstance.getBid()

        // 生成广告任务ID
        val taskId = if (price + (bid?.price ?: 0) > 3000000) {
            // Chosen when price plus the bid's price exceeds 3000000, with a missing bid counting
            // as 0; e.g. 2500000 + 600000 = 3100000 picks this id, while a sum of exactly 3000000
            // takes the else branch.
            Strings.decode("", "")
        } else {
            Strings.decode("", "")
        }

        // 上报广告任务
        TaskManagerImpl.getInstance().reportTask(
            taskId,
            AdRecord(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )

        // 初始化数据
        rewardDialogFragment.initData()
    }
}
