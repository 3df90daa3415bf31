package app.wallet

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdLoader
import app.config.BaseBindingDialogFragment
import app.databinding.CashPromptBinding
import app.util.setVisible
import statusbar.StatusBarUtils
import app.util3.Strings.StringDecoder
import com.b.w.mobile.ui.core.createPopupDialog as createDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CashPromptDialog : BaseBindingDialogFragment<CashPromptBinding>() {


    var cashText=StringDecoder.decode("","");
    companion object {
        fun newInstance(cashNum: String?): CashPromptDialog {
            val fragment: CashPromptDialog = CashPromptDialog()
            val args: Bundle = Bundle()
            args.putString(StringDecoder.decode("",""), cashNum)
            fragment.setArguments(args)
            return fragment
        }
    }
    override fun getTrackingName(): String =
        StringDecoder.decode("","")
    override fun getDimAmount(): Float =
        0f
    override fun getWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        AdLoader.instance.preloadAd(2000)
        cashText=arguments?.getString(StringDecoder.decode("","")) ?: StringDecoder.decode("","");
        setCanceledOnTouchOutside(false)
        isCancelable = false
        val animatorFirst: ValueAnimator = ValueAnimator.ofFloat(1f, 0.9f)
        animatorFirst.addUpdateListener { valueAnimator ->
            updateScaleFirst(
                valueAnimator
            )
        }
        animatorFirst.repeatMode = ValueAnimator.REVERSE
        animatorFirst.repeatCount = ValueAnimator.INFINITE
        animatorFirst.duration = 350
        val animatorSecond: ValueAnimator = ValueAnimator.ofFloat(1f, 0f)
        animatorSecond.addUpdateListener { valueAnimator: ValueAnimator ->
            updateScaleSecond(
                valueAnimator
            )
        }
        animatorSecond.repeatMode = ValueAnimator.REVERSE
        animatorSecond.repeatCount = ValueAnimator.INFINITE
        animatorSecond.duration = 350
        val animatorThird: ValueAnimator = ValueAnimator.ofFloat(50f)
        animatorThird.addUpdateListener { valueAnimator: ValueAnimator ->
            updateTranslation(
                valueAnimator
            )
        }
        animatorThird.repeatMode = ValueAnimator.REVERSE
        animatorThird.repeatCount = ValueAnimator.INFINITE
        animatorThird.duration = 350
        val animator: ValueAnimator = ValueAnimator.ofFloat(0.3f, 1f)
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            this@CashPromptDialog.updateScaleAlpha(
                valueAnimator
            )
        }
        animator.interpolator = OvershootInterpolator()
        animator.duration = 300
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animatorFirst.start()
                animatorSecond.start()
                animatorThird.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        viewAnimators += listOf(animatorFirst, animatorSecond, animatorThird, animator)
        animator.start()
        // The cancel button only appears after a short delay
        lifecycleScope.launch {
            delay(2000)
            binding.cancelButton.setVisible()
        }

        binding.cashTextView.text=cashText

        binding.confirmButton.setOnClickListener {
            this@CashPromptDialog.onConfirmClick(it)
        }
        binding.cancelButton.setOnClickListener {
            this@CashPromptDialog.onCancelClick(it)
        }

    }

    private fun updateScaleFirst(valueAnimator: ValueAnimator) {
        val scale: Float = valueAnimator.animatedValue as Float
        binding.confirmButton.scaleX = scale
        binding.confirmButton.scaleY = scale
    }

    private fun updateScaleSecond(valueAnimator: ValueAnimator) {
        val scale: Float = valueAnimator.animatedValue as Float
        binding.glowView.scaleX = scale
        binding.glowView.scaleY = scale
    }

    private fun updateTranslation(valueAnimator: ValueAnimator) {
        val translation: Float = valueAnimator.animatedValue as Float
        binding.arrowView.translationX = translation
        binding.arrowView.translationY = translation
    }

    private fun updateScaleAlpha(valueAnimator: ValueAnimator) {
        val scale: Float = valueAnimator.animatedValue as Float
        binding.badgeView.scaleX = scale
        binding.badgeView.scaleY = scale
        binding.badgeView.alpha = scale
    }

    private fun onConfirmClick(view: View) {
        val bindingDialogFragment: BaseBindingDialogFragment<*> =
            createDialogFragment()
        bindingDialogFragment.show(requireActivity().supportFragmentManager, StringDecoder.decode("",""))
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CashPromptBinding {
        return CashPromptBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
    }


}
