/*
 * A full-screen dialog that cannot be cancelled and runs a rewarded-ad flow for one task, keyed by
 * taskPosition. newInstance stores coinNum and taskPosition in the arguments, and setupViews reads
 * them back. setupViews fades in a mask, and LaunchOnEndListener then chains a coin scale-in, a
 * ripple fade and the start of two ItemRepository collectors. Tapping the reward button loads an
 * ad, and this dialog receives its callbacks. A reward reports the task and starts the same
 * collectors, which fill the count and hint texts and animate the progress bar until
 * GrowProgressAnimatorListener shows the claim button. Closing first shrinks the layout, and
 * onDismiss then posts CoinAmount, Placeholder and NoviceFlag events.
 */
package app.ads.overlay

import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R
import databinding.RewardAdBinding
import Efff7f546fE.ApiError
import app.reward.AdCompletionMessage
import eventbus.EventBusCore
import eventbus.EventBusProvider
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader as AdFlyweight
import app.reward.task.AdRecord
import app.util3.Strings
import app.task.CoinAmount
import app.task.TaskManagerImpl
import app.util.ToastUtils as HintUtils
import statusbar.StatusBarUtils
import app.util.AppContext
import app.util.invisible
import app.util.visible
import app.wallet.ItemRepository
import app.wallet.Placeholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.view.animation.LinearInterpolator
import app.util.ViewUtils
import kotlinx.coroutines.delay
import android.graphics.Color
import android.text.SpannableString
import android.view.View
import app.ads.overlay2.ColorSpan
import app.util.hide
import app.util.show
import app.util3.StringDecoder
import app.wallet.WalletManager
import app.wallet.WithdrawItem
import java.math.BigDecimal
import java.math.RoundingMode

class RewardAdDialog : BindingDialogFragment<RewardAdBinding>(), AdCallback, AdEventListener {

    /**
     * Starts as the coin count from the arguments and is replaced by an AdCompletionMessage's
     * coinCount. It feeds coinText and is the value posted as CoinAmount on dismiss.
     */
    private var coinNum = 0
    /**
     * Filters incoming AdCompletionMessage events and is the key passed to
     * TaskManagerImpl.reportTask.
     */
    private var taskPosition = ""

    override fun getTrackingName(): String =
        Strings.decode("", "")

    override fun getDimAmount(): Float =
        0.9F

    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, and getWidth returns the same.
     */
    override fun getHeight(): Int =
        -1

    override fun getWidth(): Int =
        -1

    override fun setupViews() {
        // The keys must match those written in newInstance. Without arguments, coinNum becomes 0
        // and taskPosition becomes the decoded default.
        coinNum = arguments?.getInt(Strings.decode("", "")) ?: 0
        taskPosition = arguments?.getString(Strings.decode("", "")) ?: Strings.decode("", "")

        // Neither an outside touch nor back closes the dialog, so only closeButton or code that
        // calls a dismiss method ends it.
        setCanceledOnTouchOutside(false)
        isCancelable = false

        // Fade in the mask
        lifecycleScope.launch {
            binding.maskView.visible()
            // Raises mask alpha from 0.1 to 1 over 300 ms. LaunchOnEndListener starts the coin
            // animation chain when this fade ends.
            ValueAnimator.ofFloat(0.1F, 1F).apply {
                duration = 300L
                addUpdateListener {
                    binding.maskView.alpha = it.animatedValue as Float
                }
                addListener(LaunchOnEndListener(this@RewardAdDialog))
            }.start()
        }

        // Uses the same first argument, 2000, that loadAd passes when the reward button is tapped.
        AdLoader.instance.refreshAd(2000)

        // Each setupViews call gets its own lastClickTime, held by the click listener's closure.
        // Taps at 1000 ms and 1500 ms: the second is ignored because 500 is not over 700; a third
        // tap at 1800 passes (800).
        var lastClickTime = 0L
        binding.rewardButton.setOnClickListener {
            // Ignore taps within 700 ms of the previous one
            if (SystemClock.elapsedRealtime() - lastClickTime > 700L) {
                lastClickTime = SystemClock.elapsedRealtime()
                requestDismissConfirm()

                // Passes this dialog as the callback, so onAdLoaded, onAdError and onTimeout below
                // handle the result.
                AdLoader.instance.loadAd(2000, 0, 0, this, lifecycleScope)
            }
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Delivers events on Main.immediate while the fragment is at least STARTED. Only a message
        // whose position equals taskPosition closes, affirms and updates the coin text.
        EventBusProvider.get(EventBusCore::class.java).observeEvent(
            this,
            AdCompletionMessage::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { message: AdCompletionMessage ->
            if (message.position == taskPosition) {
                requestClose()
                requestAffirm()
                // Runs in lifecycleScope, so the 250 ms wait in showDelayedCoinText is cancelled
                // if the fragment is destroyed first.
                lifecycleScope.launch {
                    showDelayedCoinText(message)
                }
            }
        }
    }

    /**
     * Loads ad 1041 at the dimen width with height 0. On load it shows bannerContainer, refreshes
     * the same id and displays the ad with ListenerHandler; a timeout is ignored.
     */
    fun loadBannerAd() {
        val w = resources.getDimension(R.dimen.ad_width).toInt()
        val h = 0
        AdLoader.instance.loadAd(1041, w, h, object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                binding.bannerContainer.visible()
                AdLoader.instance.refreshAd(
                    1041,
                    AppContext.context!!.resources.getDimension(R.dimen.ad_width).toInt(),
                    0)
                adFlyweight.show2(requireActivity(), binding.bannerContainer,
                    ListenerHandler(this@RewardAdDialog)
                )
            }
            override fun onTimeout() = Unit
        }, lifecycleScope)
    }

    /**
     * Each call starts its own collector in lifecycleScope. Every list emitted by the dao goes to
     * updateCountupDisplay until the fragment is destroyed.
     */
    fun observeAdFlow() {
        lifecycleScope.launch {
            ItemRepository.dao.observeAll().collect { updateCountupDisplay(it) }
        }
    }

    /**
     * Each emission discards the list and restarts the progress animation from 0 through
     * invokeAnimation.
     */
    fun observeTasks() {
        lifecycleScope.launch {
            ItemRepository.dao.observeAll().collect { invokeAnimation() }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardAdBinding {
        return RewardAdBinding.inflate(inflater, container, false)
    }

    /**
     * Hides closeButton so it takes no taps, scales rewardAdLayout from 1 to 0 over 300 ms, and
     * only calls the base dismissal when the animator ends.
     */
    override fun dismissAllowingStateLoss() {
        binding.closeButton.invisible()
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val f = it.animatedValue as Float
                binding.rewardAdLayout.scaleX = f
                binding.rewardAdLayout.scaleY = f
            }
            duration = 300L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // The qualified super call reaches the base implementation; calling this
                    // class's override instead would start the shrink animation again.
                    super@RewardAdDialog.dismissAllowingStateLoss()
                }
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }.start()
    }

    /**
     * Runs for any dismissal. It notifies rewardListener if set, then posts the current coinNum,
     * which may have been updated by an AdCompletionMessage, and calls the base onDismiss last.
     */
    override fun onDismiss(dialog: DialogInterface) {
        rewardListener?.onReward()

        val coinAmount = CoinAmount(coinNum)
        val e = EventBusProvider.get(EventBusCore::class.java)
        e.postEvent(CoinAmount::class.java.name, coinAmount, 0L)
        val placeholder = Placeholder()
        val e1 = EventBusProvider.get(EventBusCore::class.java)
        e1.postEvent(Placeholder::class.java.name, placeholder, 0L)
        val noviceFlag = NoviceFlag(false)
        val e2 = EventBusProvider.get(EventBusCore::class.java)
        e2.postEvent(NoviceFlag::class.java.name, noviceFlag, 0L)

        super<BindingDialogFragment>.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(requireActivity(), true)
    }

    /**
     * Affirms, hides the loading view and shows the ad inside rewardAdLayout. Passing this as the
     * listener routes onAdShown and onReward here.
     */
    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        requestAffirm()
        binding.loadingView.invisible()
        adFlyweight.show2(requireActivity(), binding.rewardAdLayout, this)
    }

    /**
     * Once the rewarded ad is shown, refreshes ad 1040 at the dimen width with height 0.
     */
    override fun onAdShown() {
        AdLoader.instance.refreshAd(
            1040,
            resources.getDimension(R.dimen.ad_width).toInt(),
            0
        )
    }

    /**
     * Error and timeout both show a decoded hint and call requestAffirm.
     */
    override fun onAdError(adError: ApiError) {
        HintUtils.show(Strings.decode("", ""))
        requestAffirm()
    }

    override fun onTimeout() {
        HintUtils.show(Strings.decode("", ""))
        requestAffirm()
    }

    /**
     * Builds an AdRecord from the callback values, leaving out requestId, and reports it under
     * taskPosition. It then starts both dao collectors.
     */
    override fun onReward(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        showHint(Strings.decode("", ""))
        TaskManagerImpl.reportTask(
            taskPosition,
            AdRecord(uuid, slotId, platformId, adId, price, adActivityTime)
        )
        observeAdFlow()
        observeTasks()
    }

    override fun onAdDismissed() = Unit

    companion object {
        @JvmStatic
        fun handleAnimationFrame(
            dialog: RewardAdDialog,
            animator: android.animation.ValueAnimator
        ) {
            // The Int cast holds because startGrowthProgressAnimation builds the animator with
            // ofInt.
            val progress = animator.animatedValue as Int
            dialog.binding.progressBar.progress = progress
        }

        /**
         * A null taskPosition is stored as null, so getString in setupViews returns null and the
         * decoded default is used.
         */
        fun newInstance(coinNum: Int, taskPosition: String? = null): RewardAdDialog {
            val dialog = RewardAdDialog()
            val bundle = Bundle()
            bundle.putInt(Strings.decode("", ""), coinNum)
            bundle.putString(Strings.decode("", ""), taskPosition)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Acts only on end. It writes coinText, shows scaleLayer and scales it 0.75→1.1→1 over 600 ms.
     * At the end of that it starts observeAdFlow, shows visibleView and fades six views from 0.3
     * to 1 over 150 ms, then calls observeTasks.
     */
    class LaunchOnEndListener(private val dialog: RewardAdDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {

            dialog.lifecycleScope.launch {
                // Uses the same formula as showDelayedCoinText, so both writes to coinText agree
                // for the same coinNum.
                dialog.binding.coinText.text = (dialog.coinNum / TaskManagerImpl.instance.progress).toString()
                // ビューを表示
                ViewUtils.setVisible(dialog.binding.scaleLayer)

                val scaleAnimator = ValueAnimator.ofFloat(0.75f, 1.1f, 1f)
                scaleAnimator.duration = 600L // アニメーションの持続時間を設定
                scaleAnimator.interpolator = LinearInterpolator()
                scaleAnimator.addUpdateListener {
                    dialog.binding.scaleLayer.scaleX = scaleAnimator.animatedValue as Float
                    dialog.binding.scaleLayer.scaleY = scaleAnimator.animatedValue as Float
                }
                scaleAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        dialog.observeAdFlow() // アニメーション完了後に後続の処理
                        ViewUtils.setVisible(dialog.binding.visibleView)
                        val rippleAnimator = ValueAnimator.ofFloat(0.3f, 1f) // 不透明度を制御
                        rippleAnimator.duration = 150L // アニメーションの持続時間を設定

                        rippleAnimator.addUpdateListener {
                            dialog.binding.alphaView1.alpha = rippleAnimator.animatedValue as Float
                            dialog.binding.alphaView2.alpha = rippleAnimator.animatedValue as Float
                            dialog.binding.alphaView3.alpha = rippleAnimator.animatedValue as Float
                            dialog.binding.alphaView4.alpha = rippleAnimator.animatedValue as Float
                            dialog.binding.alphaView5.alpha = rippleAnimator.animatedValue as Float
                            dialog.binding.alphaView6.alpha = rippleAnimator.animatedValue as Float
                        }
                        rippleAnimator.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}

                            override fun onAnimationRepeat(animation: Animator) {}

                            override fun onAnimationEnd(animation: Animator) {
                                dialog.observeTasks() // アニメーション完了後に後続の処理を呼ぶ
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                        })
                        rippleAnimator.start()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                })
                scaleAnimator.start()
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
    }

    /**
     * After 250 ms, overwrites coinNum, so a later onDismiss posts the message's coinCount, and
     * redraws coinText.
     */
    suspend fun showDelayedCoinText(taskCompletedMessage: AdCompletionMessage) {
        delay(250L)
        coinNum = taskCompletedMessage.coinCount
        binding.coinText.text = (coinNum / TaskManagerImpl.instance.progress).toString()
    }

    /**
     * Listener for the banner ad loaded by loadBannerAd. It hides watchAdButton on an error or a
     * reward and ignores shown and dismissed events.
     */
    class ListenerHandler(
        private val dialog: RewardAdDialog
    ) : ads.flyweight.AdEventListener {
        override fun onAdError(adError: ApiError) {
            dialog.binding.watchAdButton.hide()
        }

        override fun onAdDismissed() {
        }

        override fun onAdShown() {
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
            dialog.binding.watchAdButton.hide()
        }
    }

    /**
     * A ColorSpan whose click does nothing; updateCountupDisplay uses it to colour part of the
     * hint.
     */
    class GoldColorSpan(
        color: Int
    ) : ColorSpan(color) {
        override fun onClick(widget: View) {
        }
    }

    /**
     * Shows claimButton when the progress animation started by startGrowthProgressAnimation ends.
     */
    class GrowProgressAnimatorListener(
        private val dialog: RewardAdDialog
    ) : android.animation.Animator.AnimatorListener {
        override fun onAnimationStart(animation: android.animation.Animator) {
        }

        override fun onAnimationEnd(animation: android.animation.Animator) {
            dialog.binding.claimButton.show()
        }

        override fun onAnimationCancel(animation: android.animation.Animator) {
        }

        override fun onAnimationRepeat(animation: android.animation.Animator) {
        }
    }


    /**
     * Takes the current maxRate value, computes progress with ProgressCalculator and converts it
     * with toInt to get the animation target.
     */
    private fun invokeAnimation() {
        // Calculate growth progress from the current maximum rate
        val rate = WalletManager.maxRate.value
        val growthProgress = ProgressCalculator.calculateProgress(TaskManagerImpl.instance, rate)

        startGrowthProgressAnimation(growthProgress.toInt())
    }

    private fun startGrowthProgressAnimation(target: Int) {
        // Start the progress animation
        binding.progressBar.progress = 0
        val animator = android.animation.ValueAnimator.ofInt(0, target).apply {
            duration = 1000
            interpolator = android.view.animation.DecelerateInterpolator()
            addUpdateListener { anim ->
                handleAnimationFrame(this@RewardAdDialog, anim)
            }
            addListener(GrowProgressAnimatorListener(this@RewardAdDialog))
        }
        animator.start()
    }

    /**
     * Uses the first item with huge set; when none has it, nothing on screen changes. With cash
     * 1000 and an exchange rate of 100, count is 10.
     */
    private fun updateCountupDisplay(items: List<WithdrawItem>) {
        val selectedItem = items.firstOrNull { it.huge }
        if (selectedItem != null) {
            val count = selectedItem.cash / TaskManagerImpl.instance.rewardCallback.exchangeRate().toInt()
            binding.countText.text = count.toString()

            val growthProgress = ProgressCalculator.calculateProgress(TaskManagerImpl.instance, WalletManager.maxRate.value)
            // Once growth progress reaches count, a fixed decoded text replaces the
            // remaining-amount hint. With count 10 and progress 7.5, the hint instead carries
            // 2.50, from 2.5 rounded HALF_UP to two places.
            if (growthProgress >= count) {
                binding.hintText.text = StringDecoder.decode("", "")
            } else {
                val hint = StringDecoder.decode("", "") +
                    BigDecimal.valueOf(count.toDouble() - growthProgress).setScale(2, RoundingMode.HALF_UP) +
                    StringDecoder.decode("", "") + count + ""
                val spannable = SpannableString(hint)
                val color = Color.parseColor(StringDecoder.decode("", ""))
                // Colour the hint from index 2 up to the decoded marker
                spannable.setSpan(GoldColorSpan(color), 2, spannable.indexOf(StringDecoder.decode("", "")), 33)
                binding.hintText.text = spannable
            }

            // Setting max to count makes the animated target a share of count: with max 10 and
            // target 7, the bar ends 70% full.
            binding.progressBar.progress = 0
            binding.progressBar.max = count
        }
    }
}
