/*
 * Runs a prize-wheel screen. It sets up the wheel view and spin button, and copies view-model
 * flows into the labels, the switch, the list adapter and a spin permission flag. The canSpin flag
 * is shared: it is set from canBeFilledFlow while resumed and by the reward listener, and cleared
 * when a spin starts. The wheel's spin callback writes angle, and the outer animation's end reads
 * it to rotate the wheel image further, then resets it.
 */
package com.app.mobile.ui.pwheel

import app.config.BaseBindingFragment as BaseFragment
import adapters.ItemsAdapter
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.sound.SoundManager
import app.util3.StringDecoder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rewards.RewardListener
import app.util.visible

class WheelFragment : BaseFragment<FragmentWheelBinding>() {

    /**
     * Lazy because binding exists only once the view is created; the same animator is started on
     * reward and cancelled when a spin begins.
     */
    private val pulseAnimator by lazy {
        binding.indicatorView.pulseAnimator()
    }

    private val viewModel: WheelViewModel by viewModel()
    /**
     * Obtained through the fragment's ViewModel store, so repeated access returns the same player.
     */
    val soundPlayer: SoundManager.SoundPlayer by androidx.fragment.app.viewModels {
        viewModelFactory { SoundManager.SoundPlayer() }
    }

    private val adapter by lazy {
        ItemsAdapter()
    }
    /**
     * True means the next click spins the wheel; false sends the click to the rewarded ad instead.
     */
    private var canSpin = false
    /**
     * Extra rotation added to the wheel image after the spin; 0 means none.
     */
    private var angle = 0f
    override fun getViewBinding() = FragmentWheelBinding.inflate(layoutInflater)


    override fun setupViews() {
        binding.checkBox.text="Numbers".fromName()
        (activity as? MainActivity)?.apply {
            heightNav(true)
            showNav()
        }

        // Labels are split on commas and trimmed, so "a, b,c" yields three labels a, b and c.
        val iWinText = "IWIN69".decrypt()
        binding.wheelView.apply {
            initText(iWinText.split(",").map { it.trim() })
            setOnSpinListener { power ->
                setWheelSpeed(power * 1000 * 4)
                setSpinning(false)
                binding.spinButton.setClickable(false)
                // The callback's value is kept in angle for SpinAnimationListener.
                spin { angle= it}
            }
            setOnFrameChangeListener {
                // Ticks only when the wheel count is 2; a frame value of 0.75 plays at rate 1.5.
                if (binding.wheelView.count == 2) soundPlayer.play(R.raw.tick7, playbackRate = 2f * it)
            }
        }
        viewModel.onRestart()
        // This listener also fires when checkedFlow changes isChecked, so setMode gets that value
        // back.
        binding.modeSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setMode(isChecked)
        }


        binding.spinButton.setOnClickListener {
            if (canSpin) {
                // Clearing canSpin and disabling the button before spinning stops a second tap
                // from starting another spin.
                pulseAnimator.cancel()

                canSpin = false
                binding.spinButton.setClickable(false)
                binding.wheelView.apply {
                    updateDisplay(false)
                    randomSpin()
                    zoomOut()
                }
            } else {
                // With ?. nothing is shown when rewardedAd is null.
                rewardedAd?.show()
            }
        }
    }

    override fun setupObservers() {
        viewModel.itemsFlow.collectWhenStarted { adapter.setItems(it, true) }
        viewModel.progressFlow.collectWhenStarted {
            binding.roundLabel.text =
                getString(R.string.wheelStringFive, 1)
            binding.progressText.text =
                getString(R.string.wheelStringOne, it)
        }
        viewModel.checkedFlow.collectWhenStarted{
            binding.modeSwitch.isChecked = it
        }
        // canSpin follows this flow only while resumed; onReward can also set it to true.
        viewModel.canBeFilledFlow.repeatOnLifecycleResumed {
            canSpin = it
        }
    }
    private val rewardedAd: RewardedAd? = null

    /**
     * On reward, it restarts the pulse, allows one spin and sets the shared BooleanRef so its
     * holder can see the reward.
     */
    private inner class SpinRewardListener(
        private val rewarded: Ref.BooleanRef,
    ) : RewardListener {
        override fun onReward() {
            pulseAnimator.start()
            canSpin = true
            rewarded.element = true
        }
    }


    private inner class SpinAnimationListener : Animator.AnimatorListener {
        override fun onAnimationStart(anim: Animator) {
        }

        /**
         * The rotation starts from the current value, so rotation 30 and angle 45 end at 1155.
         */
        override fun onAnimationEnd(anim: Animator) {
            // Three full turns plus the angle chosen for this spin
            val rotationAnimator = ObjectAnimator.ofFloat(
                binding.wheelImage,
                StringDecoder.decode("", ""),
                binding.wheelImage.rotation,
                binding.wheelImage.rotation + 1080 + angle
            )
            with(rotationAnimator) {
                duration = 2500
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Resetting angle keeps a stale value out of a later rotation; only here
                        // is the button made clickable again.
                        angle = 0f
                        binding.spinButton.setClickable(true)
                        binding.wheelView.visible()
                        binding.wheelView.startSpin()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
            soundPlayer.play(com.app.mobile.ui.core.R.raw.wheelSpin, 0)

            // The indicator grows over 400 ms and shrinks after 2100 ms, so it finishes at 2500
            // ms, in step with the rotation.
            ViewCompat.animate(binding.indicatorView)
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(400)
                .start()
            // Tied to lifecycleScope, so the pending shrink is cancelled if the fragment is
            // destroyed during the delay.
            lifecycleScope.launch {
                delay(2100)
                ViewCompat.animate(binding.indicatorView)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(400)
                    .start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

}
