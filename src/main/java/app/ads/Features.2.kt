/*
 * Runs the reward dialog's ad flow and its claim countdown. showRewardAd hands showAd a listener
 * and two reward callbacks. The listener dismisses the loading dialog, tracks events, stores the
 * latest impression and preloads another ad after close. startClaimAnimation pulses the button
 * layer and runs a countdown that ends by clicking the claim button. The claim button's
 * isClickable flag links the two: an ad error sets it back to true, and the countdown's auto-click
 * only fires while it is true.
 */
package app.ads

import adloader.AdLoader
import ads.flyweight.AdEventListener
import ads.flyweight.ArgumentChecker as AdReporter
import ads.action.EventTracker
import androidx.lifecycle.lifecycleScope
import animation.createBreathingAnimator
import Efff7f546fE.ApiError
import app.config.BaseBindingDialogFragment
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createPromoDialog
import kotlinx.coroutines.launch
import app.animdialog.AdLogger
import app.reward.task.AdRecord
import app.util3.StringDecoder
import app.util.ToastUtils
import app.util.hide

/**
 * Dialog for displaying reward ads and handling user interaction.
 */
class RewardDialog : BaseBindingDialogFragment<DialogRewardBinding>(
    { createPromoDialog() }
) {

    fun showRewardAd() {
        // After the listener come two callbacks, one calling requestNoviceReward and the other
        // requestReward.
        showAd(
            object : AdEventListener {
                override fun onAdClick() {
                    EventTracker.trackAdClick(StringDecoder.decode("", ""))
                }

                override fun onAdClose() {
                    loadingDialog.dismissAllowingStateLoss()
                    onAdFinished()
                    EventTracker.trackAdClose(StringDecoder.decode("", ""))
                    // Launched in lifecycleScope, so the preload is cancelled along with the
                    // fragment's lifecycle. toInt truncates the dimension, so 300.7 becomes 300.
                    lifecycleScope.launch {
                        AdLoader.getInstance().preload(
                            1040,
                            resources.getDimension(R.dimen.ad_width).toInt()
                        )
                    }
                }

                override fun onAdError(adError: ApiError) {
                    loadingDialog.dismissAllowingStateLoss()
                    AdLogger.log("", "", ToastUtils)
                    // Re-enabling the button lets the user tap again and lets the countdown's
                    // auto-click fire.
                    binding.btnClaim.isClickable = true
                }

                override fun onAdImpression(
                    uuid: String,
                    slotId: Int,
                    platformId: Int,
                    adId: String,
                    price: Long,
                    adActivityTime: Long,
                    requestId: String
                ) {
                    AdReporter.report("", "", uuid, "", "", adId, "", "", requestId)
                    EventTracker.trackAdShow(StringDecoder.decode("", ""))
                    // Each impression overwrites the previous record, so only the latest one is
                    // kept.
                    FirstTaskManager.lastRecord = AdRecord(
                        uuid,
                        slotId,
                        platformId,
                        adId,
                        price,
                        adActivityTime
                    )
                }
            },
            { requestNoviceReward() },
            { requestReward() }
        )
    }

    fun startClaimAnimation() {
        lifecycleScope.launch {
            createBreathingAnimator().apply {
                addUpdateListener {
                    // Both axes take the same animated value, so the layer scales evenly.
                    binding.layerButton.scaleX = animatedValue as Float
                    binding.layerButton.scaleY = animatedValue as Float
                }
                start()
            }
            countDown(
                onTick = { seconds ->
                    if (seconds == 0) {
                        // At zero the label is hidden rather than showing a zero.
                        binding.tvCountdown.hide()
                    } else {
                        binding.tvCountdown.text = "$seconds${StringDecoder.decode("", "")}"
                    }
                },
                onFinish = {
                    val claimButton = binding.btnClaim
                    if (claimButton.isClickable) {
                        claimButton.performClick()
                    }
                }
            )
        }
    }
}
