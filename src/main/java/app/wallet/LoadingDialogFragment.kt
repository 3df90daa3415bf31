package app.wallet

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator

import androidx.lifecycle.lifecycleScope

import app.config.BaseBindingDialogFragment
import app.databinding.LoadingBinding
import app.util.CountdownHelper
import app.util3.Strings
import statusbar.StatusBarUtils

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LoadingDialogFragment : BaseBindingDialogFragment<LoadingBinding>() {

    override fun getDimAmount(): Float =
        0f

    override fun getTrackingName(): String =
        Strings.decode("", "")

    override fun getWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LoadingBinding {
        return LoadingBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Continuous rotation
        val rotatingAnimator = ValueAnimator.ofFloat(360f).apply {
            addUpdateListener(::applyRotation)
            interpolator = LinearInterpolator()
            duration = 3000
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            viewAnimators += this
        }

        // Fading animation
        val pulsingAnimator = ValueAnimator.ofFloat(0.2f, 1f).apply {
            addUpdateListener(::applyFade)
            duration = 800
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            viewAnimators += this
        }

        ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener(::applyScale)
            interpolator = OvershootInterpolator()
            duration = 300
            viewAnimators += this
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    rotatingAnimator.start()
                    pulsingAnimator.start()
                }
            })
        }.start()

        // Ticks every 30 ms to advance the progress, then dismisses the dialog
        var ticksLeft = 100
        lifecycleScope.launch(Dispatchers.IO) {
            CountdownHelper.createTicker(30.toDuration(DurationUnit.MILLISECONDS), count = ticksLeft).onEach {
                binding.progressBar.progress = 100 - ticksLeft--
            }.onCompletion {
                dismissAllowingStateLoss()
            }.launchIn(lifecycleScope)
        }
    }

    private fun applyRotation(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        binding.keyDayMode.rotation = value
    }

    private fun applyFade(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        binding.IntHashHelper.alpha = value
        binding.HashHelper.alpha = value
        binding.cachedDayMode.alpha = value
    }

    private fun applyScale(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        binding.pulseView.scaleX = value
        binding.pulseView.scaleY = value
        binding.pulseView.alpha = value
    }

    companion object {

        fun newInstance(): LoadingDialogFragment {
            return LoadingDialogFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarLight(requireActivity(), true)
    }
}
