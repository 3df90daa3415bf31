/*
 * Shows an ad in the fragment's layout one second after being asked, then reacts to the ad's
 * callbacks. On close it dismisses the loading dialog, marks initialization, tracks the close and
 * launches DelayedAdShow. On error it dismisses the dialog, logs and re-enables the ad view. The
 * record callback stores an AdRecord on AdSlotTracker and posts event 1020 through AdLoader.
 */
package app.ads

import ads.action.EventTracker
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdFlyweight
import ads.flyweight.ArgumentChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdLoader
import app.animdialog.AdLogger
import app.reward.task.AdRecord
import app.util.ToastUtils
import app.util3.Strings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdFragment : Fragment() {
    /**
     * Must run in a coroutine; requireActivity throws if the fragment is no longer attached when
     * the one-second delay ends.
     */
    private suspend fun showAfterDelay(adFlyweight: AdFlyweight) {
        delay(1000)

        adFlyweight.show(
            requireActivity(),
            binding.layout,
            object : AdEventListener {
                override fun onAdShow() {
                    EventTracker.trackAdShow(trackingName + Strings.decode("", ""))
                }

                override fun onAdClose() {
                    // The state-loss variant avoids an exception when the dialog is dismissed
                    // after the activity's state has been saved.
                    loadingDialog.dismissAllowingStateLoss()
                    markInitialized()
                    EventTracker.trackAdClose(trackingName + Strings.decode("", ""))
                    // Running in lifecycleScope cancels the DelayedAdShow block when the fragment
                    // is destroyed.
                    lifecycleScope.launch(block = DelayedAdShow(this@AdFragment))
                }

                override fun onAdError(adError: ApiError) {
                    loadingDialog.dismissAllowingStateLoss()
                    AdLogger.log("", "", ToastUtils)
                    // Lets the ad view be tapped again after a failed show.
                    binding.adView.isClickable = true
                }

                override fun onAdRecord(
                    uuid: String,
                    slotId: Int,
                    platformId: Int,
                    adId: String,
                    price: Long,
                    adActivityTime: Long,
                    requestId: String
                ) {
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
                    EventTracker.trackAdRecord(trackingName + Strings.decode("", ""))
                    // Only the latest record is kept, since each callback overwrites it, and
                    // requestId is not stored in it.
                    AdSlotTracker.lastAdRecord = AdRecord(
                        uuid, slotId, platformId,
                        adId, price, adActivityTime,
                    )
                    AdLoader.instance.postEvent(1020)
                }
            })
    }
}
