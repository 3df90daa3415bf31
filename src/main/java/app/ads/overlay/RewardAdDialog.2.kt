/*
 * A dialog that animates a progress bar toward the user's growth progress and shows a hint for the
 * selected withdraw item. startGrowthProgressAnimation feeds each frame through
 * handleAnimationFrame and shows the claim button when the animation ends. ListenerHandler hides
 * the watch-ad button once an ad fails or is shown. updateCountupDisplay sets the bar's maximum to
 * the selected item's count, so the animated value is measured against that count.
 */
package app.ads.overlay

import android.graphics.Color
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.overlay2.ColorSpan
import app.constants.AppConstants
import Efff7f546fE.ApiError
import app.ui.hide
import app.ui.show
import app.util3.StringDecoder
import app.wallet.WalletManager
import app.wallet.WithdrawItem
import java.math.BigDecimal
import java.math.RoundingMode

class RewardAdDialog : BindingDialogFragment<RewardAdBinding>() {

    /**
     * Holds the dialog so ad callbacks can reach its binding. Clicks and impressions change
     * nothing.
     */
    class ListenerHandler(
        private val dialog: RewardAdDialog
    ) : ads.flyweight.AdEventListener {
        override fun onAdFailed(adError: ApiError) {
            dialog.binding.watchAdButton.hide()
        }

        override fun onAdClicked() {
        }

        override fun onAdImpression() {
        }

        override fun onAdShown(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            dialog.binding.watchAdButton.hide()
        }
    }

    class GoldColorSpan(
        color: Int
    ) : ColorSpan(color) {
        override fun onClick(widget: View) {
        }
    }

    class GrowProgressAnimatorListener(
        private val dialog: RewardAdDialog
    ) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {
        }

        /**
         * Android also calls onAnimationEnd after a cancel, so the claim button appears whether
         * the animation finishes or is cancelled.
         */
        override fun onAnimationEnd(animation: android.animation.Animator) {
            dialog.binding.claimButton.show()
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {
        }

        override fun onAnimationRepeat(animation: android.animation.Animator) {
        }
    }

    companion object {
        @JvmStatic
        fun handleAnimationFrame(
            dialog: RewardAdDialog,
            animator: android.animation.ValueAnimator
        ) {
            // The cast holds because the animator is built with ofInt.
            val progress = animator.animatedValue as Int
            dialog.binding.progressBar.progress = progress
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardAdBinding {
        return RewardAdBinding.inflate(inflater, container, false)
    }

    private fun invokeAnimation() {
        // Calculate growth progress from the current maximum rate
        val rate = WalletManager.maxRate.value
        val growthProgress = ProgressCalculator.calculateProgress(AppConstants.INITIAL_TASK_TIME, rate)

        startGrowthProgressAnimation(growthProgress.toInt())
    }

    private fun startGrowthProgressAnimation(target: Int) {
        // Start the progress animation
        binding.progressBar.progress = 0
        val animator = android.animation.ValueAnimator.ofInt(0, target).apply {
            duration = 1000
            interpolator = android.view.animation.DecelerateInterpolator()
            addUpdateListener { anim ->
                handleAnimationFrame(this@RewardAdDialog, anim)
            }
            addListener(GrowProgressAnimatorListener(this@RewardAdDialog))
        }
        animator.start()
    }

    private fun updateCountupDisplay(items: List<WithdrawItem>) {
        val selectedItem = items.firstOrNull { it.selected }
        // When no item is selected, nothing is updated.
        if (selectedItem != null) {
            // Integer division truncates: an amount of 250 at an exchange rate of 100 gives 2. A
            // rate that truncates to 0 throws ArithmeticException.
            val count = selectedItem.amount / AppConstants.INITIAL_TASK_TIME.config.exchangeRate.toInt()
            binding.countText.text = count.toString()

            val growthProgress = ProgressCalculator.calculateProgress(AppConstants.INITIAL_TASK_TIME, WalletManager.maxRate.value)
            if (growthProgress >= count) {
                binding.hintText.text = StringDecoder.decode("", "")
            } else {
                // The shortfall is rounded half-up to two decimals. For example, count 2 with
                // progress 1.234 gives 0.77.
                val hint = StringDecoder.decode("", "") +
                    BigDecimal.valueOf(count.toDouble() - growthProgress).setScale(2, RoundingMode.HALF_UP) +
                    StringDecoder.decode("", "") + count + ""
                val spannable = SpannableString(hint)
                val color = Color.parseColor(StringDecoder.decode("", ""))
                // Colour the hint from index 2 up to the decoded marker
                spannable.setSpan(GoldColorSpan(color), 2, spannable.indexOf(StringDecoder.decode("", "")), 33)
                binding.hintText.text = spannable
            }

            binding.progressBar.progress = 0
            // Setting max to count makes a later animation target read as a share of the item's
            // count.
            binding.progressBar.max = count
        }
    }
}
