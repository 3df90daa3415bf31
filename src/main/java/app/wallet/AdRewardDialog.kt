/*
 * A full-screen dialog that cannot be cancelled. It plays an entrance animation, then starts
 * looping press and hand-wave animations and preloads an ad. The confirm button logs an event,
 * calls requestDismissConfirm and loads an ad with this dialog as its callback. Ad load, ad
 * dismissal and timeout each call requestAffirm. A reward stores a time one day past the truncated
 * synced time. It then opens a PromoDialog, whose attach callback loads a second ad and dismisses
 * this dialog.
 */
package app.wallet

import ads.action.Analytics
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdRenderer
import ads.flyweight.ArgumentChecker
import animation.createDialogEnterAnimator
import animation.createHandWaveAnimator
import animation.createPressAnimator
import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.timer.setTimeOut
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.animdialog.UiMessages
import app.config.AttachListener as AttachCallback
import app.config.BaseBindingDialogFragment
import app.response.TimeSync
import app.task.TaskManagerImpl
import app.util.AppContext
import app.util.ViewUtils
import app.util.DateUtils.truncateToHour
import app.util3.Strings
import app.wallet.databinding.DialogAdRewardBinding

/**
 * 激励弹窗
 */
class AdRewardDialog : BaseBindingDialogFragment<DialogAdRewardBinding>(), AdCallback, AdEventListener {

    /**
     * No dimming is applied behind the dialog, since the width and height below make it fill the
     * screen.
     */
    override fun getDimAmount(): Float =
        0f

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Read once, on first access. It is false when there are no arguments or the key is absent.
     * onReward uses it to decide whether dismissListener is cleared before dismissing.
     */
    val isShowAd by lazy { arguments?.getBoolean(Strings.decrypt("", "")) ?: false }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogAdRewardBinding {
        return DialogAdRewardBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Back presses and outside taps are ignored, so only closeButton or the reward flow can
        // close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        startAnimations()

        binding.confirmButton.setOnClickListener {
            Analytics.logEvent(Strings.decrypt("", ""))
            requestDismissConfirm()
            // Uses the same 2000 value that preloadAd received after the entrance animation. The
            // load runs in lifecycleScope, so it stops with this fragment.
            AdLoader.instance.loadAd(2000, adFallOutCallback = this, coroutineScope = lifecycleScope)
        }

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Show the close button after a delay
        setTimeOut(3L) {
            ViewUtils.setVisible(binding.closeButton)
        }
    }

    // 启动动画
    fun startAnimations() {
        val pressAnims = createPressAnimator(binding.iconView)
        val waveHandAnimSet = createHandWaveAnimator(binding.handView, binding.waveView)
        val show = createDialogEnterAnimator(binding.animationLayer)
        show.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The looping animations and the ad preload start only after the entrance animation
            // ends.
            override fun onAnimationEnd(animation: Animator) {
                pressAnims.start()
                waveHandAnimSet.start()
                AdLoader.instance.preloadAd(2000)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        show.start()
    }

    override fun onAdShown() {
    }

    /**
     * A timeout still affirms the confirmation, so the reward step is not left pending. A message
     * is shown as well.
     */
    override fun onTimeout() {
        requestAffirm()
        UiMessages.show("", "", AppContext)
    }

    override fun onAdDismissed() {
        requestAffirm()
    }

    override fun onAdError(adError: ApiError) {

    }

    /**
     * The confirmation is affirmed before the ad is shown. The ad renders into adContainer and
     * reports its events back to this dialog.
     */
    override fun onAdLoaded(ad: AdRenderer) {
        requestAffirm()
        ad.show2(requireActivity(), binding.adContainer, this)
    }

    override fun getTrackingName(): String {
        return Strings.decrypt("", "")
    }

    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
        // The synced time is truncated to the hour and then 24 hours are added. For example, 10:37
        // becomes 10:00 on the next day.
        val today = truncateToHour(TimeSync.nowMillis()) + 86_400_000L
        TaskManagerImpl.saveZeroTime(today)
        activity?.let {
            val promoDialog = PromoDialog()
            // The dismissal waits for this callback, so the second ad is requested from the promo
            // dialog's lifecycleScope and not from this dialog's.
            promoDialog.dismissListener = object : AttachCallback {
                override fun attach(activity: FragmentActivity) {
                    AdLoader.instance.loadAd(1020, adFallOutCallback = object : AdCallback {
                        override fun onAdLoaded(ad: AdRenderer) {
                            ad.show2(promoDialog.requireActivity(), binding.adContainer, null)
                        }
                        override fun onTimeout() {}
                    }, coroutineScope = promoDialog.lifecycleScope)
                    // When isShowAd is true, dismissListener is cleared, so the dismissal below
                    // does not notify it.
                    if (isShowAd) {
                        dismissListener = null
                    }
                    dismissAllowingStateLoss()
                }
            }
            promoDialog.show(it.supportFragmentManager, Strings.decrypt("", ""))
        }
    }

}
