/*
 * Shows a full-screen coin reward dialog that pops in, counts a coin amount up from zero, shows
 * the user's combined gold balance and places an ad in its container. The amount travels through
 * the fragment arguments set by newInstance and is read back in setupViews; onDismiss posts the
 * same amount on the event bus. Closing first plays a shrink animation and only calls the base
 * dismissal when that animation ends. The nested ad listener hides the ad container on a reward or
 * an ad error.
 */
package app.ads.overlay

import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.ads.overlay2.TextViewUpdateListener
import app.account2.UserManager
import eventbus.EventBus
import eventbus.EventBusProvider
import app.config.BaseBindingDialogFragment
import app.databinding.CoinDialogBinding
import Efff7f546fE.ApiError
import app.task.CoinAmount
import statusbar.StatusBarUtils
import app.util.roundDouble
import app.util.setGone
import app.util.setVisible
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoinRewardDialog3 : BaseBindingDialogFragment<CoinDialogBinding>() {

    /**
     * Coin amount read from the arguments in setupViews, later animated into countText and posted
     * in onDismiss; stays 0 if no arguments were set.
     */
    private var coinNum = 0

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")

    /**
     * No dimming behind the dialog, since its width and height both fill the screen.
     */
    override fun getDimAmount(): Float = 0f

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    companion object {
        /**
         * The key written here must match the key setupViews reads, which comes from the same
         * decode call.
         */
        fun newInstance(coinNum: Int): CoinRewardDialog3 {
            return CoinRewardDialog3().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decode("", ""), coinNum)
                }
            }
        }
    }

    override fun setupViews() {
        // Bundle.getInt returns 0 for a missing key, and the elvis covers a null bundle, so
        // coinNum is 0 in both cases.
        coinNum = arguments?.getInt(StringDecoder.decode("", "")) ?: 0
        setCanceledOnTouchOutside(false)
        // Back presses and outside taps cannot close the dialog, so the close button's animated
        // dismissal is the only exit shown here.
        setCancelable(false)
        // Pop-in with overshoot: the scale goes from 0.8 up to 1.1 and settles at 1 over 500 ms.
        ValueAnimator.ofFloat(0.8f,1.1f,1f).apply {
            addUpdateListener {
                binding.scaleView.scaleX = it.animatedValue as Float
                binding.scaleView.scaleY = it.animatedValue as Float
            }
            duration = 500
            start()
        }

        ObjectAnimator.ofFloat(
            binding.rotatingView,
            StringDecoder.decode("", ""), 360f
        ).apply {
            duration = 3500
            // A linear interpolator keeps the speed constant, so each restart joins the previous
            // turn smoothly at one turn per 3.5 seconds.
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }

        // Runs in the lifecycle scope, so the delay and the later view updates are cancelled
        // together with the fragment's lifecycle.
        lifecycleScope.launch {
            delay(250)
            binding.closeButton.setVisible()
            // Counts from 0 to coinNum over 700 ms, starting slowly and speeding up; with coinNum
            // 0 the text stays at zero.
            ValueAnimator.ofFloat(0f, coinNum.toFloat()).setDuration(700).apply {
                interpolator = AccelerateInterpolator()
                addUpdateListener(
                    TextViewUpdateListener(
                        binding.countText,
                        StringDecoder.decode("", "") + StringDecoder.decode(
                            if ((coinNum as Number) is Float) "" else "", ""
                        ) + 'f'
                    )
                )
            }.start()

            val userInfo = UserManager.userInfo
            // Null when the user info holds no value; the converted figure below then falls back
            // to 0.
            val allGold = userInfo.value?.run {
                taskGold + cbGold
            }
            // The second figure is the gold divided by 10000 and passed through roundDouble(2);
            // for example, 12345 gold becomes 1.2345 before rounding.
            binding.hintText.text = getString(
                R.string.coin_balance_format,
                allGold.toString(),
                (allGold ?: 0).div(10000.0).roundDouble(2).toString()
            )
        }

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Requests slot 1040, passing the width from a dimension resource in pixels, truncated to
        // an Int. The container becomes visible only after an ad loads.
        AdLoader.instance.loadAd(
            1040,
            requireContext().resources.getDimension(R.dimen.coin_dialog_ad_width)
                .toInt(),
            0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    binding.adContainer.setVisible()
                    adFlyweight.show2(
                        requireActivity(),
                        binding.adContainer,
                        CoinDialogAdCallback(this@CoinRewardDialog3)
                    )
                }

                // A timeout changes nothing, and no retry is made.
                override fun onTimeout() {

                }
            }, lifecycleScope
        )
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CoinDialogBinding {
        return CoinDialogBinding.inflate(inflater, container, false)
    }

    override fun dismissAllowingStateLoss() {
        // Hiding the button first means a second tap cannot start another shrink while this one is
        // running.
        binding.closeButton.setGone()
        ValueAnimator.ofFloat( 1f, 0f).apply {
            addUpdateListener {
                binding.scaleView.scaleX = it.animatedValue as Float
                binding.scaleView.scaleY = it.animatedValue as Float
            }
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Calls the base dismissal only after the 300 ms shrink from 1 to 0, so the
                    // dialog disappears once it has shrunk out of sight.
                    super@CoinRewardDialog3.dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            start()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posts the amount under the CoinAmount class name after the base dismissal, once per
        // dismissal.
        super.onDismiss(dialog)
        val coinAmount = CoinAmount(coinNum)
        EventBusProvider.get(EventBus::class.java)
            .post(CoinAmount::class.java.name, coinAmount, 0L)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, because the full-screen dialog has no dim layer behind it.
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
    }

    /**
     * Holds the dialog to reach its binding. Only reward and error events act; dismissed and shown
     * events do nothing.
     */
    class CoinDialogAdCallback(private val dialog: CoinRewardDialog3) :
        AdEventListener {
        override fun onReward(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            ArgumentChecker.checkArguments(
                "",
                "",
                uuid,
                "",
                "",
                adId,
                "",
                "",
                requestId
            )
            // After a reward, the container is hidden so the ad area collapses.
            dialog.binding.adContainer.setGone()
        }

        override fun onAdError(adError: ApiError) {
            dialog.binding.adContainer.setGone()
        }

        override fun onAdDismissed() {
        }

        override fun onAdShown() {
        }
    }
}
