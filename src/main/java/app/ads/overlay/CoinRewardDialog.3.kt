/*
 * Shows the user's progress toward five ads a day, runs a countdown and passes coin claims to a
 * task fragment. updateProgress waits 100 ms, reads today's ad count from WalletManager, fills the
 * bar and label, then colours the remaining-ads message. claimCoins wires reward and dismiss
 * listeners into a new coin task fragment, shows it on the activity's fragment manager, then
 * requests affirm and close. The two handler classes take Interval ticks: one updates the
 * countdown text, the other hides it, blocks the claim button and starts an ad load.
 */
package app.ads.overlay

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.timer.Interval
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdLoader
import app.ads.overlay2.ColorSpan
import ads.view.AdDialogHelper
import app.config.BaseBindingDialogFragment
import app.databinding.CoinRewardDialogBinding
import app.util.ViewUtils
import app.util3.StringDecoder
import app.wallet.WalletManager
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createCoinTaskFragment
import kotlinx.coroutines.delay

class CoinRewardDialog : BaseBindingDialogFragment<CoinRewardDialogBinding>() {
    /**
     * These spans do nothing on click and differ only by type, so each just applies its colour.
     */
    class PlainClickSpan(color: Int) : ColorSpan(color) {
        override fun onClick(widget: View) { }
    }
    class ProgressHighlightSpan(color: Int) : ColorSpan(color) {
        override fun onClick(widget: View) { }
    }
    class CountHighlightSpan(color: Int) : ColorSpan(color) {
        override fun onClick(widget: View) { }
    }

    private suspend fun updateProgress() {
        delay(100)
        val adCountToday = WalletManager.instance.todayAdCount
        // The bar is full after five ads
        binding.progressBar.setProgress(adCountToday * 100 / 5)
        binding.progressText.setText(getString(R.string.coin_ad_progress, adCountToday, 5))
        // At five or more ads the status text is set without spans and no remaining count is
        // built.
        if (adCountToday >= 5) {
            binding.statusText.setText(StringDecoder.decode("", ""))
            return
        }
        // Here the count is below five, so 2 ads gives 3 remaining.
        val lackCount = 0.coerceAtLeast(5 - adCountToday)

        val spanText = SpannableString(getString(R.string.coin_ad_remaining, lackCount))
        val progressColor = Color.parseColor(StringDecoder.decode("", ""))
        spanText.setSpan(
            ProgressHighlightSpan(progressColor),
            2,
            spanText.indexOf(StringDecoder.decode("", "")),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val countColor = Color.parseColor(StringDecoder.decode("", ""))
        // The second span starts three characters after the marker found above and runs to the end
        // of the text.
        val videoSpanTextStartPos = spanText.indexOf(StringDecoder.decode("", "")) + 3
        val videoSpanTextEndPos = spanText.length

        spanText.setSpan(CountHighlightSpan(countColor), videoSpanTextStartPos, videoSpanTextEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.statusText.setText(spanText)
    }

    private fun claimCoins(coinNum: Int) {
        val fragment = createCoinTaskFragment(coinNum)
        fragment.setOnRewardListener(rewardListener)
        fragment.setDismissListener2(createDismissListener())

        dismissListener = null
        // With no activity attached the fragment is not shown, but the requests below still run.
        activity?.run {
            val manager = this.supportFragmentManager
            AdDialogHelper.showAdDialog("", "", manager, "", "", fragment, manager)
        }

        requestAffirm()
        requestClose()
        // Novice users keep this dialog open after claiming.
        if (!isNovice()) {
            dismissAllowingStateLoss()
        }
    }

    inner class CountdownTickHandler : (Interval, Long) -> Unit {
        override fun invoke(interval: Interval, millisUntilFinished: Long) {
            // Remaining ticks are end minus count, so end 10 and count 4 shows 6.
            binding.countdownText.text = getString(R.string.coin_countdown, interval.end - interval.count)
        }
    }

    inner class CountdownFinishHandler : (Interval, Long) -> Unit {
        override fun invoke(interval: Interval, millisUntilFinished: Long) {
            ViewUtils.setInvisible(binding.countdownText)
            binding.claimButton.isClickable = false
            requestDismissConfirm()
            AdLoader.lazyInstance.loadAd(2000, lifecycleOwner = this@CoinRewardDialog,
                scope = lifecycleScope
            )
        }
    }
}
