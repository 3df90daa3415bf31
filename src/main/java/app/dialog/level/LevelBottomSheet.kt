package app.dialog.level

import app.config.BaseBindingDialogFragment
import app.util3.Strings
import app.wallet.WalletManager
import databinding.LevelBottomSheetBinding

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator

class LevelBottomSheet : BaseBindingDialogFragment<LevelBottomSheetBinding>() {
    // 追踪名称
    override fun getTrackingName(): String = Strings.decrypt("", "")
    override fun getDimAmount(): Float = 0.0f

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        // 动画开始
        val bounceAnimator =
            ValueAnimator.ofFloat(-10f, 10f).apply {
                addUpdateListener { animation ->
                    binding.arrowView.translationY = animation.animatedValue as Float
                }
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateInterpolator()
                duration = 700
                viewAnimators += this
            }

// 循环缩放动画
        val pulseAnimator = ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                binding.closeButton.scaleX = scale
                binding.closeButton.scaleY = scale
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            viewAnimators += this
        }

// 启动第一个动画（完成后自动衔接循环动画）
        ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                binding.fadeView.scaleX = scale
                binding.fadeView.scaleY = scale
                binding.fadeView.alpha = scale
            }
            interpolator = OvershootInterpolator()
            duration = 300
            viewAnimators += this
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    pulseAnimator.start()
                    bounceAnimator.start()
                }
            })
            start()
        }


        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()

        }
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val adCount = WalletManager.adCount

        binding.progressBar.progress = (adCount * 100 / 5);
        binding.slashText.text = "/5"
        binding.countText.text = adCount.toString()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LevelBottomSheetBinding {
        return LevelBottomSheetBinding.inflate(inflater, container, false)
    }
}
