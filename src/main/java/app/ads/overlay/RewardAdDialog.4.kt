/*
 * Shows a full-screen, undimmed, non-cancelable reward dialog that plays an entry animation,
 * counts a reward figure up and runs a countdown before continuing by itself. The continue button
 * either dismisses and opens network settings or asks AdLoader for an ad with this dialog as the
 * callback. AdCallback methods show the loaded ad over the dialog's root, and
 * AdEventListener.onAdShow reports the impression to TaskManagerImpl. A completion message
 * arriving on the event bus hands off to another ad dialog and closes this one.
 */
package app.ads.overlay

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import animation.createDialogEnterAnimator
import animation.createPressAnimator
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay.databinding.RewardDialogBinding
import app.ads.overlay2.startTextNumberAnimation
import ads.view.AdDialogHelper
import app.config.BaseBindingDialogFragment
import eventbus.EventBus
import eventbus.EventBusProvider
import Efff7f546fE.ApiError
import app.reward.AdCompletionMessage
import app.reward.task.AdRecord
import app.task.TaskManagerImpl
import app.util.AppContext
import app.util.CountdownHelper as FlowUtils
import app.util.LogUtils
import app.util.setVisible
import app.util3.Strings
import app.launch.DeviceIntents
import ads.action.Analytics
import ads.flyweight.AdEventListener
import ads.flyweight.AdFlyweight
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createAdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RewardAdDialog : BaseBindingDialogFragment<RewardDialogBinding>(), AdCallback, AdEventListener {
    // isDirectClose 为true时，点击继续按钮直接关闭弹窗
    private var isDirectClose = false

    /**
     * Read from the arguments in setupViews; in the shown code it only affects the name from
     * getTrackingName.
     */
    private var isLoadOnly = false

    override fun getWidth(): Int =
        WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int =
        WindowManager.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float =
        0f

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RewardDialogBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Both flags default to false when newInstance was not used to set the arguments.
        isDirectClose = requireArguments().getBoolean(Strings.decode("", ""), false)
        isLoadOnly = requireArguments().getBoolean(Strings.decode("", ""), false)

        // Set twice here and again when the countdown ends, so only the close button or code paths
        // dismiss the dialog.
        setCanceledOnTouchOutside(false)
        isCancelable = false

        // 设置按钮按压动画
        val buttonPressAnimator = createPressAnimator(binding.btnContinue)

        // 创建光环旋转动画
        val ringRotationAnimator = ValueAnimator.ofFloat(360f).apply {
            // Applies each animated value to the ring, giving one full turn every 3000 ms that
            // restarts forever.
            addUpdateListener { animator ->
                binding.ivRotate.rotation = animator.animatedValue as Float
            }

            interpolator = LinearInterpolator()
            duration = 3000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        // 面板进入动画
        val enterAnimator = createDialogEnterAnimator(binding.layerRing)

        // 添加动画监听器
        enterAnimator.addListener(object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) = Unit
            override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
            override fun onAnimationCancel(animation: android.animation.Animator) = Unit

            // The press pulse, ring spin and ad preload wait until the panel has finished
            // entering.
            override fun onAnimationEnd(animation: android.animation.Animator) {
                buttonPressAnimator.start()
                ringRotationAnimator.start()
                AdLoader.instance.preloadAd(2001)
            }
        })

        // 启动进入动画
        enterAnimator.start()

        // 执行数字增长动画
        lifecycleScope.launch {
            // Waits 250 ms so the amount starts counting after the entry animation has begun.
            delay(250)
            binding.tvAmount.startTextNumberAnimation(1200, 0.00f, 6.66f, Strings.decode("", ""))
        }

        // Each emission shows the current value and then decrements it; if interval emits all four
        // ticks, the text reads 4, 3, 2, 1.
        var second = 4
        FlowUtils.interval(1.toDuration(DurationUnit.SECONDS), count = second).onEach {
            binding.tvCountdown.text = getString(R.string.countdown_seconds, second)
            second--
        }.onCompletion {
            // On completion the close button appears, and if the user has not tapped continue (or
            // onTimeout re-enabled it), continue is clicked automatically.
            binding.btnClose.setVisible()
            setCanceledOnTouchOutside(false)
            isCancelable = false
            if (binding.btnContinue.isClickable) {
                binding.btnContinue.performClick()
            }
        }.launchIn(lifecycleScope)

        binding.btnContinue.setOnClickListener {
            // Disabled first so a second tap or the countdown's auto-click cannot load twice; only
            // onTimeout turns it back on.
            it.isClickable = false
            if (isDirectClose) {
                Analytics.trackImpression(Strings.decode("", ""))
                dismissAllowingStateLoss()
                DeviceIntents.toNetworkSettings(AppContext.requireAppContext(), Strings.decode("", ""))
            } else {
                Analytics.trackImpression(Strings.decode("", ""))
                requestDismissConfirm()
                AdLoader.instance.loadAd(2000, callback = this, scope = lifecycleScope)
            }
        }
        binding.btnClose.setOnClickListener {
            this.dismissAllowingStateLoss()
        }

        // Observes AdCompletionMessage only while the dialog is at least STARTED, delivered on the
        // main thread.
        EventBusProvider.instance.get(EventBus::class.java).observeEvent(
            this,
            AdCompletionMessage::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { message: AdCompletionMessage ->
            if (message.type == Strings.decode("", "")) {
                val adLoader = message.value.createAdLoader()

                // The new ad dialog is shown through the activity's fragment manager, so it can
                // outlive this dialog, which is dismissed right after.
                val fragmentManager = requireActivity().supportFragmentManager
                AdDialogHelper.showAdDialog(
                    "",
                    "",
                    fragmentManager,
                    "",
                    "",
                    adLoader,
                    fragmentManager
                )

                requestAffirm()
                requestClose()
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * isDirectClose is checked first, so when both flags are true the direct-close name wins.
     */
    override fun getTrackingName() = when {
        isDirectClose -> Strings.decode("", "")

        isLoadOnly -> Strings.decode("", "")

        else -> Strings.decode("", "")
    }

    override fun onAdClick() = Unit

    /**
     * The ad is shown inside this dialog's root view, with this dialog as the listener, which
     * later receives onAdShow.
     */
    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        requestAffirm()
        adFlyweight.show2(requireActivity(), binding.root, this)
    }

    override fun onAdClose() = Unit

    /**
     * A failed load only logs and calls the base request methods; the continue button stays
     * disabled.
     */
    override fun onAdError(adError: ApiError) {
        LogUtils.log(Strings.decode("", ""))
        requestClose()
        requestAffirm()
    }

    /**
     * Re-enables continue so the user can try loading again.
     */
    override fun onTimeout() {
        LogUtils.log(Strings.decode("", ""))
        binding.btnContinue.isClickable = true
        requestAffirm()
    }

    override fun onAdShow(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        requestAffirm()

        showHint(Strings.decode("", ""))

        // The record carries the same impression fields onAdShow received, except requestId.
        TaskManagerImpl.instance.reportTask(
            Strings.decode("", ""), AdRecord(
                uuid, slotId, platformId, adId, price, adActivityTime
            )
        )
    }

    companion object {
        /**
         * setupViews reads the two booleans back from these arguments into isDirectClose and
         * isLoadOnly.
         */
        fun newInstance(isO: Boolean, isOAttach: Boolean) = RewardAdDialog().apply {
            arguments = Bundle().apply {
                putBoolean(Strings.decode("", ""), isO)
                putBoolean(Strings.decode("", ""), isOAttach)
            }
        }
    }
}
