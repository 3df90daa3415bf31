package app.daily

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.config.BaseBindingDialogFragment
import app.databinding.RewardDialogBinding
import eventbus.EventBus
import eventbus.EventBusProvider
import app.util.formatIntHundredths as formatPercent
import app.util3.Strings.StringDecoder
import app.wallet.CoinAmount
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardDialogFragment : BaseBindingDialogFragment<RewardDialogBinding>() {

    companion object {
        private val rewardArgKey = StringDecoder.decode("", "")

        @JvmStatic
        fun newInstance(): RewardDialogFragment {
            return RewardDialogFragment()
        }

        @JvmStatic
        fun newInstanceWithReward(reward: Int): RewardDialogFragment {
            val dialogFragment = RewardDialogFragment()
            val bundle = Bundle()
            val key = StringDecoder.decode("", "")
            bundle.putInt(key, reward)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    var reward = -1

    override fun getTrackingName(): String {
        val value = StringDecoder.decode("", "")
        return value
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { reward = it.getInt(rewardArgKey) }
    }

    override fun setupViews() {
        binding.textView.text = buildSizedText(
            StringBuilder().apply {
                append(formatPercent(reward))
                append(StringDecoder.decode("", ""))
            }.toString()
        )
        startRotationAnimation()
        lifecycleScope.launch {
            delay(3000L)
            withResumed {
            dismissAllowingStateLoss()
            InfoDialogFragment.Companion.newInstance().show(parentFragmentManager, StringDecoder.decode("", ""))
            }
        }
        val event = CoinAmount(0)
        EventBusProvider.get(EventBus::class.java).post(CoinAmount::class.java.name, event, 0L)
    }

    override fun onPause() {
        super.onPause()
        binding.iconView.animate().cancel()
    }

    private fun startRotationAnimation() {
        val animator = ValueAnimator.ofFloat(0f, 1080F)
        animator.duration = 3000L
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = 1
        animator.addUpdateListener { binding.iconView.rotation = (it.animatedValue as Float) }
        animator.start()
    }

    // Applies the size span to every character except the last one
    private fun buildSizedText(value: String): SpannableString {
        val spannable = SpannableString(value)
        spannable.setSpan(AbsoluteSizeSpan(28, true), 0, value.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
