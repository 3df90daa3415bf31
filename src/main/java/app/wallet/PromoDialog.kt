/*
 * Shows a full-screen, undimmed promo dialog that the user can close only through its confirm or
 * cancel button. Setup plays an entrance animation on the animation layer. When it ends, a chained
 * listener starts the press animation on the promo image and asks the ad loader to refresh.
 * Confirm also logs an analytics event.
 */
package app.wallet

import databinding.DialogPromoBinding
import ads.action.Analytics
import animation.createDialogEnterAnimator
import animation.createPressAnimator
import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.callback.AdLoader
import app.config.BaseBindingDialogFragment
import app.util3.StringDecoder

class PromoDialog : BaseBindingDialogFragment<DialogPromoBinding>() {

    override fun getTrackingName(): String = StringDecoder.decode("", "")
    override fun getDimAmount(): Float = 0.0F
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPromoBinding {
        return DialogPromoBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        setCanceledOnTouchOutside(false) // 设置点击对话框外部不取消
        isCancelable = false // 设置返回键不取消
        startAnimations()
        binding.confirmButton.setOnClickListener {
            Analytics.EventTracker.trackEvent(StringDecoder.decode("", ""))
            // Dismissing with state loss allowed avoids an exception if the click arrives after
            // the host saved its state.
            dismissAllowingStateLoss()
        }
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    class AnimatorChainListener(
        private val nextAnimator: Animator
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        /**
         * Android calls this after a cancel too, so the chained start and ad refresh still run if
         * the entrance is cancelled.
         */
        override fun onAnimationEnd(animation: Animator) {
            nextAnimator.start()
            AdLoader.getInstance().refreshAd(1020)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Both animators are built first so the listener can hold the press animator, which starts
     * only through the chain.
     */
    fun startAnimations() {
        val pressAnimator = createPressAnimator(binding.promoImage)
        val enterAnimator = createDialogEnterAnimator(binding.animationLayer)
        // 给视图入场动画设置监听器，确保在其完成后第二个动画再开始
        enterAnimator.addListener(AnimatorChainListener(pressAnimator))
        enterAnimator.start()
    }
}
