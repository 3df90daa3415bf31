/*
 * Handles a rewarded ad whose reward is reported to the task manager rather than withdrawn.
 * onReward checks the arguments, shows the activity's hint dialog and reports an AdRecord built
 * from the callback values. It then passes a refresh event to MethodInvoker.loadAd. Dismissing the
 * ad refreshes ad slot 1040, and an error closes the dialog and shows a toast.
 */
package app.wallet

import app.task.TaskManagerImpl

import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import Efff7f546fE.ApiError
import app.ad.callback.AdLoader
import app.reward.task.AdRecord
import app.task.TaskManager
import app.util.AppContext
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.R
import eventbus.EventBusProvider as EventBus
import eventbus.EventBusCore
import app.ads.overlay.AdLoader as MethodInvoker
import app.display.ScreenUtils
import app.util.ToastUtils
import app.wallet.Placeholder as RefreshEvent

/** 激励视频广告事件监听 */
class RewardAdListener(private val activity: CoinWidgetConfigActivity, private val contextActivity: CoinWidgetConfigActivity) : AdEventListener {
    override fun onAdShown() {

    }

    /**
     * Slot 1040 is reloaded at full screen width, with its height taken from the ad_height
     * dimension in pixels and truncated to an Int.
     */
    override fun onAdDismissed() {
        //刷广告1040
        AdLoader.instance.refreshAd(
            1040,
            ScreenUtils.getScreenWidth(contextActivity),
            activity.resources.getDimension(R.dimen.ad_height).toInt()
        )
    }

    override fun onAdError(adError: ApiError) {
        activity.dismissHintDialog()
        ToastUtils.showToast("", "", AppContext)
    }

    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        ArgumentChecker.checkArguments(
            "", "", uuid, "",
            "", adId, "", "", requestId
        )
        activity.showHintDialog(
            StringDecoder.decode("", "")
        )
        // The AdRecord copies every callback value except requestId, which is only checked above.
        TaskManagerImpl.reportTask(
            StringDecoder.decode("", ""),
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
        // 通过事件总线发送刷新事件
        val refreshEvent = RefreshEvent()
        val eventBusCore = EventBus.instance.get(EventBusCore::class.java)
        val eventName = RefreshEvent::class.java.name
        MethodInvoker.loadAd("", "", eventName, eventBusCore, eventName, refreshEvent, 0L)
    }
}
