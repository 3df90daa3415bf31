/*
 * Displays one reward number, passed in through the arguments Bundle, in an undimmed dialog that
 * closes itself 2.5 seconds after being resumed. newInstance writes the number under a decoded
 * key, and setupViews reads it back under that key before starting the timed dismissal.
 */
package com.mob.ui.noviceaward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.config.BaseBindingDialogFragment
import databinding.RewardDialogBinding
import app.util3.StringDecoder
import kotlinx.coroutines.delay

class NoviceAwardDialog2 : BaseBindingDialogFragment<RewardDialogBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardDialogBinding {
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // getInt falls back to 0 when the key is absent; with no Bundle at all the ?. yields null,
        // and toString shows that as text.
        val reward = arguments?.getInt(StringDecoder.decode("", ""), 0)
        binding.rewardText.text = reward.toString()
        // Dismiss automatically after 2.5 seconds
        lifecycleScope.launchWhenResumed {
            delay(2500)
            dismissAllowingStateLoss()
        }
    }

    override fun getDimAmount(): Float = 0.0f
    /**
     * getDimension returns pixels as a Float, and toInt drops the fraction.
     */
    override fun getWidth(): Int = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.novice_award_reward_dialog_width).toInt()
    override fun getHeight(): Int = resources.getDimension(com.b.w.mobile.ui.core.R.dimen.novice_award_reward_dialog_height).toInt()
    override fun getTrackingName(): String = StringDecoder.decode("", "")

    companion object {
        fun newInstance(reward: Int): NoviceAwardDialog2 {
            val dialog = NoviceAwardDialog2()
            val args = Bundle()
            args.putInt(StringDecoder.decode("", ""), reward)
            dialog.arguments = args
            return dialog
        }
    }
}
