/*
 * Shows a full-screen, non-cancelable dialog that invites the user to watch a rewarded ad, hosts
 * an embedded ad, and shows progress toward five ad views read from WalletManager. setupViews
 * wires everything: preloads, animations, the embedded ad, progress and hint text, two bus
 * subscriptions and a focus-polling loop that drives the close-button countdown. Tapping claim
 * loads slot 2000 with the dialog itself as AdCallback, so this class's onAdLoaded, onAdShown,
 * onTimeout and onRewarded carry the flow through to a task completion report. Dismissal posts a
 * NoviceFlag event carrying the novice argument.
 */
package app.ads.overlay

import databinding.AdRewardHolder
import ads.action.Analytics
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdFlyweight
import ads.flyweight.ArgumentChecker
import animation.createDialogEnterAnimator
import animation.createHandWaveAnimator
import animation.createPressAnimator
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.animdialog.AdLogger
import eventbus.EventBus as BusManager
import eventbus.EventBusProvider as BusProvider
import app.reward.AdCompletionMessage
import app.events.RewardEvent
import logging.Logger as Logging
import app.reward.task.AdRecord
import app.task.TaskReporter
import app.util.AppContext
import app.util.ToastUtils
import app.util.ViewUtils
import app.util3.StringDecoder
import app.wallet.WalletManager
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.timer.Interval
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class CoinRewardDialog : BindingDialogFragment<AdRewardHolder>(), AdCallback,
    AdEventListener {

    /**
     * Read lazily from the arguments written by newInstance, with a decoded fallback when there
     * are none. It filters AdCompletionMessage events and is the key passed to TaskReporter.
     */
    private val taskPosition: String by lazy {
        arguments?.getString(StringDecoder.decode("", "")) ?: StringDecoder.decode("", "")
    }

    /**
     * Defaults to false without arguments; it picks the tracking name and is posted in NoviceFlag
     * on dismiss.
     */
    private val novice: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("", "")) ?: false
    }

    /**
     * Built lazily, so the Interval is first created by the first updateCountdown call from the
     * focus loop. Each emitted value is written as the close button's text.
     */
    private val countdown: Interval by lazy {
        Interval(4L, 1L, TimeUnit.SECONDS)
            .subscribe {
                binding.closeButton.setText(it.toString())
            }
            .finish {
                // While firstLaunch is still true (before the first onResume), finishing only
                // reveals the close button; afterwards, finishing hides it and dismisses the
                // dialog.
                if (firstLaunch) {
                    ViewUtils.setVisible(binding.closeButton)
                } else {
                    ViewUtils.setGone(binding.closeButton)
                    dismissAllowingStateLoss()
                }
            }
    }

    /**
     * Set to false once in onResume.
     */
    private var firstLaunch = true

    private var shown = false

    /**
     * Every Analytics event name in this class is this name with a decoded suffix appended, so
     * novice and regular dialogs report separately.
     */
    override fun getTrackingName(): String =
        StringDecoder.decode(if (novice) "" else "", "")

    override fun getDimAmount(): Float =
        0.0f

    override fun getWidth(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int =
        ViewGroup.LayoutParams.MATCH_PARENT

    override fun setupViews() {
        shown = true

        dialog?.window?.setType(99)

        val adLoader = AdLoader.getInstance()
        // Warms slots 2000 and 1020; slot 2000 is the one onClaimClick later loads.
        adLoader.preloadAd(2000)
        adLoader.preloadAd(1020)

        // Back and outside taps do nothing, so the close button and the countdown's finish are the
        // ways out.
        setCanceledOnTouchOutside(false)
        isCancelable = false

        val clickAnimator = createPressAnimator(binding.claimButton)

        val waveAnimator = createHandWaveAnimator(binding.coinLeft, binding.coinRight)

        val appearAnimator = createDialogEnterAnimator(binding.coinLayer)

        // The press and wave animators are handed to the listener on the enter animator, tying
        // their start to that animation.
        appearAnimator.addListener(ChainedAnimatorListener(clickAnimator, waveAnimator))
        appearAnimator.start()

        // Shows the close button after 3.5 s, independent of the countdown.
        lifecycleScope.launch {
            delay(3500)
            ViewUtils.setVisible(binding.closeButton)
        }

        // Slot 1041 is the embedded ad, sized from a dimension resource and shown in adContainer
        // with a null listener, so its events never reach this dialog; its timeout is ignored.
        adLoader.loadAd(
            1041,
            resources.getDimension(R.dimen.Gwww8575wwG).toInt(), 0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    // If the fragment is no longer attached to an activity, the loaded ad is not
                    // shown.
                    val ctx = activity ?: return
                    adFlyweight.show(ctx, binding.adContainer, null)
                }

                override fun onTimeout() {}
            },
            lifecycleScope
        )

        binding.claimButton.setOnClickListener { onClaimClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }

        val adWatchCount = WalletManager.getAdCount()

        // Percent of the five-view goal with integer math, e.g. 3 views gives 300 / 5 = 60.
        binding.progressBar.setProgress(adWatchCount * 100 / 5)
        binding.progressText.setText(
            getString(
                R.string.Akk105A9kkk, adWatchCount,
                5
            )
        )

        // Clamped at zero, though this branch only runs below five views, so here remaining is 1
        // to 5.
        val remaining = (5 - adWatchCount).coerceAtLeast(0)
        if (adWatchCount >= 5) {
            binding.hintText.setText(StringDecoder.decode("", ""))
        } else {
            val hintText =
                getString(R.string.Al9577lllAl, remaining)
            val spannable = SpannableString(hintText)

            val highlightColor = Color.parseColor(StringDecoder.decode("", ""))
            // First highlight runs from index 2 up to where the decoded marker text starts.
            spannable.setSpan(
                ThirdLinkSpan(highlightColor),
                2,
                hintText.indexOf(StringDecoder.decode("", "")),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val linkColor = Color.parseColor(StringDecoder.decode("", ""))
            // Second span starts three characters past that marker and runs to the end of the
            // text.
            spannable.setSpan(
                PlainClickSpan(linkColor),
                hintText.indexOf(StringDecoder.decode("", "")) + 3,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.hintText.setText(spannable)
        }

        val scope = lifecycleScope
        val ctx = Dispatchers.Main.immediate
        // Both subscriptions deliver only while the dialog is at least STARTED, on Main.immediate,
        // and re-read the ad count to redraw progress.
        BusProvider.get(BusManager::class.java).subscribe(
            this,
            RewardEvent::class.java.name,
            Lifecycle.State.STARTED,
            ctx,
            false
        ) { _: RewardEvent ->
            scope.launch {
                val count = WalletManager.getAdCount()

                binding.progressBar.setProgress(count * 100 / 5)
                binding.progressText.setText(
                    getString(
                        R.string.Akk105A9kkk, count,
                        5
                    )
                )
            }
        }

        BusProvider.get(BusManager::class.java).subscribe(
            this,
            AdCompletionMessage::class.java.name,
            Lifecycle.State.STARTED,
            ctx,
            false
        ) { msg: AdCompletionMessage ->
            scope.launch {
                val count = WalletManager.getAdCount()

                binding.progressBar.setProgress(count * 100 / 5)
                binding.progressText.setText(
                    getString(
                        R.string.Akk105A9kkk, count,
                        5
                    )
                )
            }

            // Only completions for this dialog's taskPosition give coin feedback: an available
            // pendingCoins slot is shown over rootLayout with this dialog as listener, else the
            // coin animation plays; a load timeout also falls back to it.
            if (msg.taskPosition == taskPosition) {
                if (pendingCoins != null && AdLoader.getInstance()
                        .hasAd(pendingCoins!!, 0, 0)
                ) {
                    AdLoader.getInstance().loadAd(
                        pendingCoins!!,
                        callback = object : AdCallback {
                            override fun onAdLoaded(adFlyweight: AdFlyweight) {
                                val host = activity ?: return
                                adFlyweight.show(host, binding.rootLayout, this@CoinRewardDialog)
                            }

                            override fun onTimeout() {
                                showCoinAnimation(msg.coins)
                            }
                        },
                        scope = scope
                    )
                } else {
                    showCoinAnimation(msg.coins)
                }
            }
        }

        // repeatOnLifecycle restarts the loop each time the lifecycle reaches CREATED and cancels
        // it below. Focus is polled every 600 ms; initialized forces the first pass to call
        // updateCountdown, and a missing window counts as focused.
        scope.launch {
            val lifecycle = getLifecycle()
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Pauses the countdown while the host window has lost focus
                var previousFocus = false
                var initialized = false
                while (true) {
                    val focused: Boolean = activity?.window?.decorView?.hasWindowFocus() ?: true
                    if (!initialized || previousFocus != focused) {
                        initialized = true
                        previousFocus = focused
                        updateCountdown(focused)
                    }

                    delay(600L)
                }
            }
        }
    }

    /**
     * Slot id checked at the AdCompletionMessage handler; while null, completions go straight to
     * the coin animation.
     */
    private var pendingCoins: Int? = null

    private fun showCoinAnimation(coinNum: Int) {
        // launchWhenResumed holds the animation until the fragment is resumed, for example after a
        // full-screen ad covering it closes.
        lifecycleScope.launchWhenResumed {
            createCoinFlyAnimation(coinNum, binding.coinLeft, binding.coinRight)
        }
    }

    private fun updateCountdown(focused: Boolean) {
        if (focused) {
            Logging.loggerInstance.log(StringDecoder.decode("", ""))
            countdown.resume()
        } else {
            Logging.loggerInstance.log(StringDecoder.decode("", ""))
            countdown.pause()
        }
    }

    /**
     * Making the button unclickable stops repeated taps from starting more loads. The phase
     * switches before the load, whose result comes back to onAdLoaded or onTimeout on this dialog.
     */
    private fun onClaimClick(view: View) {
        view.isClickable = false
        transitionToTimeoutConfirm()
        Analytics.trackButtonTap(
            getTrackingName() + StringDecoder.decode("", "")
        )
        Analytics.trackExposure(
            getTrackingName() + StringDecoder.decode("", "")
        )
        AdLoader.getInstance().loadAd(2000, callback = this, scope = lifecycleScope)
    }

    private fun onCloseClick(v: View) {
        Analytics.trackButtonTap(
            getTrackingName() + StringDecoder.decode("", "")
        )
        ViewUtils.setGone(binding.closeButton)
        this.dismissAllowingStateLoss()
    }

    override fun onAdClosed() {
    }

    /**
     * Result of the claim load: switches back to the main phase, then shows the ad over rootLayout
     * with this dialog as listener, so its show and reward events land in onAdShown and
     * onRewarded.
     */
    override fun onAdLoaded(adFlyweight: AdFlyweight) {
        Analytics.trackView(
            getTrackingName() + StringDecoder.decode("", "")
        )
        transitionToMainPhase()
        val ctx = activity ?: return
        adFlyweight.show(ctx, binding.rootLayout, this)
    }

    override fun onAdShown() {
        Analytics.trackAdShow(
            getTrackingName() + StringDecoder.decode("", "")
        )
        // After a full-screen ad shows, the embedded slot 1041 is refreshed; this needs
        // AppContext.context to be set, as !! throws otherwise.
        AdLoader.getInstance()
            .refreshAd(
                1041,
                AppContext.context!!.resources
                    .getDimension(com.b.w.mobile.ui.core.R.dimen.FqFqqq797q7)
                    .toInt(), 0
            )
    }

    override fun onAdError(adError: ApiError) {
        AdLogger.log("", "", ToastUtils)
    }

    /**
     * A load that times out shows a toast and returns to the main phase.
     */
    override fun onTimeout() {
        ToastUtils.show(StringDecoder.decode("", ""))
        transitionToMainPhase()
    }

    override fun onRewarded(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String
    ) {
        // Validates uuid, adId and requestId; requestId is not included in the AdRecord below.
        ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
        Analytics.trackAdReward(
            getTrackingName() + StringDecoder.decode("", "")
        )
        showHint(StringDecoder.decode("", ""))
        // Reports this taskPosition as completed with the ad's identifiers, price and activity
        // time.
        TaskReporter.reportTaskCompletion(
            taskPosition,
            AdRecord(
                uuid,
                slotId,
                platformId,
                adId,
                price,
                adActivityTime
            )
        )
    }

    companion object {

        /**
         * Values go into the fragment arguments so they survive the framework recreating the
         * dialog; read back lazily by taskPosition and novice.
         */
        fun newInstance(taskPosition: String, novice: Boolean = false): CoinRewardDialog {
            val dialog = CoinRewardDialog()
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode("", ""), taskPosition)
            bundle.putBoolean(StringDecoder.decode("", ""), novice)
            dialog.setArguments(bundle)
            return dialog
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AdRewardHolder {
        return AdRewardHolder.inflate(inflater, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Posted after the base dismissal so listeners learn which kind of dialog closed.
        val noviceFlag = NoviceFlag(novice)
        BusProvider.get(BusManager::class.java).post(
            NoviceFlag::class.java.name,
            noviceFlag,
            0L
        )
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag switches the countdown's finish from revealing the close button to
        // dismissing the dialog.
        if (firstLaunch) {
            firstLaunch = false
        }
    }
}
