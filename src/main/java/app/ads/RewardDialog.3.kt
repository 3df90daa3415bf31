package app.ads

import ads.action.EventTracker
import ads.flyweight.AdRenderer
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.animdialog.UiMessages
import app.util.AppContext
import kotlinx.coroutines.launch

class RewardDialog {
    /**
     * Ad callback for one ad slot of the reward dialog.
     */
    class AdLoadListener(private val adSlot: Int, private val parentDialog: RewardDialog) :
            AdCallback {
        /** Called when the ad has loaded. */
        override fun onAdLoaded(adFlyweight: AdRenderer) {
            EventTracker.logMessage(
                  TextUtil.concat(StringBuilder(), "",
                        ""
                )
            )

            AdLoader.getInstance().markUsed(adSlot)

            parentDialog.lifecycleScope.launch {
                LoadAdCoroutine(adFlyweight, parentDialog, adSlot)
            }
        }
        /** Called when loading the ad times out. */
        override fun onTimeout() {
            parentDialog.rewardDialog.dismissAllowingStateLoss()
            UiMessages.show("", "", AppContext)
            parentDialog.binding.actionButton.isClickable = true
        }
    }
}
