/*
 * Displays a reward message in an undimmed dialog that closes itself 2.5 seconds after being
 * resumed. newInstance stores the remaining count and the reward in the arguments Bundle, and
 * setupViews reads both back and picks one of two string templates.
 */
package com.mob.ui.noviceaward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.config.BaseBindingDialogFragment
import databinding.TimesDialogBinding
import app.util3.StringDecoder
import kotlinx.coroutines.delay

class NoviceAwardTimesDialog : BaseBindingDialogFragment<TimesDialogBinding>(){
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TimesDialogBinding {
        return TimesDialogBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        val remainingTimes = arguments?.getInt(StringDecoder.decode("", ""), 0)
        val reward = arguments?.getInt(StringDecoder.decode("", ""), 0)
        // A remaining count of 0 uses the reward-only template, so (0, 50) formats just 50. Any
        // other value, including null when no Bundle is attached, uses the template that takes
        // both the count and the reward.
        if (remainingTimes == 0) {
            binding.keyDayMode.text = getString(R.string.novice_award_reward, reward)
        } else {
            binding.keyDayMode.text = getString(R.string.novice_award_times_reward, remainingTimes, reward)
        }
        // Dismiss automatically after 2.5 seconds
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed holds the coroutine while the dialog is below RESUMED, and
            // dismissAllowingStateLoss closes it even after its state has been saved.
            delay(2500)
            dismissAllowingStateLoss()
        }
    }

    override fun getDimAmount(): Float = 0.0f
    override fun getWidth(): Int = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.novice_award_times_dialog_width).toInt()
    override fun getHeight(): Int = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.novice_award_times_dialog_height).toInt()
    override fun getTrackingName(): String = StringDecoder.decode("", "")

    companion object {
        fun newInstance(remainingTimes: Int, reward: Int): NoviceAwardTimesDialog {
            val fragment = NoviceAwardTimesDialog()
            val args = Bundle()
            args.putInt(StringDecoder.decode("", ""), remainingTimes)
            args.putInt(StringDecoder.decode("", ""), reward)
            fragment.arguments = args
            return fragment
        }
    }
}
