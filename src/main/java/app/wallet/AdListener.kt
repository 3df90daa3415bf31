/*
 * Listens to a shown ad's events, but only errors and rewards act. A reward checks its arguments,
 * closes loading, shows a hint dialog and reports an AdRecord to the task manager, then starts
 * another ad load.
 */
package app.wallet

import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker
import app.ads.overlay.AdLoader
import app.animdialog.AdLogger
import app.config.BaseDialogActivity
import Efff7f546fE.ApiError
import app.reward.task.AdRecord
import eventbus.EventBus as ComponentService
import eventbus.EventBusProvider as ServiceLocator
import app.task.TaskManagerImpl
import app.util.ToastUtils
import app.util3.StringDecoder

class AdListener(private val activity: BaseDialogActivity) : AdEventListener {
    override fun onAdShown() {}
    override fun onAdDismissed() {}

    override fun onAdError(adError: ApiError) {
        AdLogger.log("", "", ToastUtils)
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
            "", adId, "",
            "", requestId
        )
        activity.hideLoading()
        activity.showHintDialog(StringDecoder.decode("", ""))
        // The AdRecord carries every reward field except requestId.
        TaskManagerImpl.reportTask(
            StringDecoder.decode("", ""),
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
        // Hand a new Placeholder over together with the service it belongs to
        val placeholder = Placeholder()
        val service = ServiceLocator.get(ComponentService::class.java)
        // The same class name goes into two argument positions of loadAd, with 0L as the last
        // argument.
        val name = Placeholder::class.java.name
        AdLoader.loadAd("", "", name, service, name, placeholder, 0L)
    }
}
