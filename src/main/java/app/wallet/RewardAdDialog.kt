/*
 * Shows a full-screen dialog that counts toward a fixed maximum of 5 and lets the user either
 * claim a wallet item once the count reaches that maximum or watch a reward ad to raise the count.
 * setupViews reads the item from the arguments and seeds the view model flows. Two collectors,
 * active only while the dialog is resumed, redraw the text, progress bar and sounds, and each
 * RewardCountEvent on the bus re-reads the count from WalletManager. A claim tap below the maximum
 * loads ad 2000 through AdLoadListener, which shows the ad with AdEventListenerImpl and
 * AdClosedCallback. Once that reward is verified, the overlay is completed and requestAdIfNeeded
 * loads ad 1020 through AdShowListener and AdShowEventListener.
 */
package app.wallet

import android.animation.ValueAnimator
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader as AdLoaderHolder
import app.ad.policy.AdPolicy
import app.util.ToastUtils as ToastHelper
import app.config.AppLifecycleTracker as ActivityTracker
import app.config.BaseBindingDialogFragment
import app.databinding.OverlayBinding
import app.databinding.RewardAdDialogBinding
import app.ads.overlay.AdLoader as EventPoster
import eventbus.EventBusProvider
import eventbus.FlowEventBus
import app.events.RewardCountEvent
import app.reward.task.AdRecord
import app.display.ScreenUtils
import app.util.ToastUtils as ToastCenter
import app.util.ToastUtils
import app.util3.StringDecoder as Decoder
import animation.ViewAnimations
import com.b.w.mobile.ui.core.R
import com.b.w.mobile.ui.core.createPromoDialog as createLoadingDialog
import ads.action.Analytics
import Efff7f546fE.ApiError
import ads.flyweight.AdEventListener
import ads.flyweight.AdLoader
import ads.flyweight.ArgumentChecker
import ads.flyweight.RewardAdShower
import ads.flyweight.RewardVerifyCallback
import app.settings.Clock
import app.task.TaskManagerImpl
import app.sound.SoundManager.SoundPlayer
import animation.createPressAnimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardAdDialog : BaseBindingDialogFragment<RewardAdDialogBinding>() {

    private val viewModel: RewardViewModel by viewModels()
    /**
     * Set from the arguments in setupViews; when it is null, the coin count starts at 0 and the
     * claim path passes null to the delegate.
     */
    private var rewardItem: WalletState? = null

    /**
     * Created on the first claim tap below the maximum; AdLoadListener dismisses it when the ad
     * loads and when the load times out.
     */
    private val adDialog by lazy { createLoadingDialog() }

    /**
     * One animator shared by every attachOverlay call; AdClosedCallback cancels it when the reward
     * is verified.
     */
    private val progressAnimator by lazy { ValueAnimator.ofInt(0, 100) }
    /**
     * Stays null until attachOverlay inflates it, and AdClosedCallback reads non-null as the sign
     * that a shown ad added the overlay.
     */
    private var overlayBinding: OverlayBinding? = null

    // Adds a small progress overlay on top of the activity's decor view; failures are ignored
    fun attachOverlay(activity: Activity){
        val decorView = activity.window.decorView
        // Only a FrameLayout decor view accepts the FrameLayout.LayoutParams built below; any
        // other decor view returns without adding anything.
        if (decorView !is FrameLayout) {
            return
        }
        try {
            overlayBinding = OverlayBinding.inflate(LayoutInflater.from(activity))

            overlayBinding?.root?.apply {
                // The overlay is square, with both sides taken from overlay_size, and is pinned to
                // the left with its own top margin.
                val widthHeight = activity.resources.getDimension(R.dimen.overlay_size).toInt()
                val layoutParams = FrameLayout.LayoutParams(widthHeight, widthHeight)
                layoutParams.gravity = Gravity.LEFT
                layoutParams.topMargin = activity.resources.getDimension(R.dimen.overlay_top_margin).toInt()

                this.layoutParams = layoutParams
            }

            decorView.addView(overlayBinding?.root)

            // The overlay reaches 100 after 30 seconds, unless AdClosedCallback cancels the
            // animator first and sets 100 itself.
            progressAnimator.duration = 30000
            progressAnimator.addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                overlayBinding?.progressView?.setProgress(progress)
            }
            progressAnimator.start()
        } catch (e: Throwable) {
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardAdDialogBinding {
        return RewardAdDialogBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        arrayOf<View>(binding.claimButton).createPressAnimator().start()

        rewardItem = parseNode(arguments?.getString(Decoder.decode("", "")))
        viewModel.coinFlow.value = this.rewardItem?.coin ?: 0
        viewModel.totalFlow.value = WalletManager.instance.getRemain()
        // The maximum is fixed at 5, and both the claim check and the progress percentage are
        // measured against it.
        viewModel.maxFlow.value = 5

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.claimButton.setOnClickListener {
            // When the count has reached the maximum, the dialog closes and hands rewardItem to
            // the delegate; otherwise a reward ad is loaded to raise the count.
            if(viewModel.totalFlow.value >= viewModel.maxFlow.value) {
                dismissAllowingStateLoss()
                delegate?.onWalletItemSelected(rewardItem)
            } else{
                Analytics.trackClick(Decoder.decode("", ""))
                adDialog.show(requireActivity().supportFragmentManager,
                    Decoder.decode("", ""))
                // Ad 2000 is loaded in lifecycleScope, so the load is tied to this dialog's
                // lifecycle, and AdLoadListener gets the result.
                AdLoaderHolder.getInstance().loadAd(2000,
                    adFallOutCallback = AdLoadListener(this@RewardAdDialog), coroutineScope = lifecycleScope)
            }
        }

        // Each flow needs its own coroutine because collect suspends. repeatOnLifecycle cancels
        // the collection below RESUMED and starts it again on each resume.
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.totalFlow.collect { count -> updateProgress(count) }
            }
        }
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.maxFlow.collect { total -> updateTotal(total) }
            }
        }

        EventBusProvider.getBus(FlowEventBus::class.java)
            .observeEvent(this, RewardCountEvent::class.java.name, Lifecycle.State.STARTED,
                Dispatchers.Main.immediate, false) { _: RewardCountEvent ->
                viewModel.totalFlow.value = WalletManager.instance.getRemain()
                // After re-reading the count, the toast shows how many remain, between two decoded
                // strings: with a total of 3 and a maximum of 5, it shows 2.
                if (viewModel.totalFlow.value >= viewModel.maxFlow.value) {
                    ToastHelper.showToast("", "", ToastUtils)
                } else {
                    ToastCenter.show(Decoder.decode("", "")
                            + (viewModel.maxFlow.value - viewModel.totalFlow.value)
                            + Decoder.decode("", ""))
                }
            }

        ViewAnimations.startFloatAnimation(binding.guideView)
        binding.guideView.playAnimation()

        loadRewardAd()
    }

    /**
     * The progress is count × 100 / max, so 3 of 5 gives 60. Only counts 1 to 4 play a sound, and
     * at the maximum or above, the total text changes and the reward view scales.
     */
    private fun updateProgress(count: Int) {
        binding.countText.text = count.toString()
        binding.progressBar.progress = (count * 100.0f / viewModel.maxFlow.value.toFloat()).toInt()
        when(count){
            1 -> SoundPlayer.play(R.raw.count_sound_1)
            2 -> SoundPlayer.play(R.raw.count_sound_2)
            3 -> SoundPlayer.play(R.raw.count_sound_3)
            4 -> SoundPlayer.play(R.raw.count_sound_4)
        }
        if(count >= viewModel.maxFlow.value){
            binding.totalText.text = Decoder.decode("", "")
            ViewAnimations.startScaleAnimation(binding.rewardView)
        }
    }

    private fun updateTotal(total: Int) {
        binding.maxText.text = "/$total"
        // The percentage is recomputed with the new maximum: a total of 2 over 5 gives 40.
        binding.progressBar.progress = (viewModel.totalFlow.value.toFloat() * 100.0f / total).toInt()
    }

    /**
     * Runs on every resume, including the return from a full-screen ad.
     */
    override fun onResume() {
        super.onResume()
        requestAffirm()
    }

    /**
     * Loads ad 1040 with its width from native_ad_width and a height of 0. It is shown in
     * adContainer only while the dialog is still attached to an activity, and a timeout is
     * ignored.
     */
    private fun loadRewardAd() {
        AdLoaderHolder.getInstance().loadAd(1040, resources.getDimension(R.dimen.native_ad_width).toInt(), 0,
            object : AdCallback {
                override fun onAdLoaded(adFlyweight: AdLoader) {
                    activity?.let {
                        adFlyweight.show2(it, binding.adContainer, null)
                    }
                }

                override fun onTimeout() {
                }
            }, lifecycleScope)
    }

    /**
     * The loading dialog is dismissed first. Only a RewardAdShower receives AdClosedCallback, so
     * other ad types never finish the overlay or request the follow-up ad.
     */
    class AdLoadListener(private val adPopupDialog: RewardAdDialog): AdCallback {
        override fun onAdLoaded(adFlyweight: AdLoader) {
            adPopupDialog.adDialog.dismissAllowingStateLoss()
            (adFlyweight as? RewardAdShower)?.setRewardVerifyCallback(AdClosedCallback(adPopupDialog))

            adPopupDialog.activity?.apply {
                adPopupDialog.requestAffirm()
                adFlyweight.show2(this, adPopupDialog.binding.rootLayout, AdEventListenerImpl(adPopupDialog, this))
            }
        }
        /**
         * On timeout, the listener calls requestAffirm, shows a toast and closes the loading
         * dialog, so the user can tap claim again.
         */
        override fun onTimeout() {
            adPopupDialog.requestAffirm()
            ToastHelper.showToast("", "", ToastUtils)
            adPopupDialog.adDialog.dismissAllowingStateLoss()
        }
    }


    class AdEventListenerImpl(private val adPopupDialog: RewardAdDialog, private val activity: FragmentActivity) : AdEventListener {
        override fun onAdDismissed() {
        }

        override fun onAdError(adError: ApiError) {
            adPopupDialog.requestAffirm()
            ToastHelper.showToast("", "", ToastUtils)
        }

        /**
         * Preloads ad 1040 at full screen width and native_ad_height, tracks the show, then adds
         * the overlay to the tracker's current activity. That activity can differ from the one
         * given to the constructor.
         */
        override fun onAdShown() {
            AdLoaderHolder.getInstance().preloadAd(1040, ScreenUtils.getScreenWidth(activity),
                adPopupDialog.resources.getDimension(R.dimen.native_ad_height).toInt())
            Analytics.trackPurchase(adPopupDialog.getTrackingName() + Decoder.decode("", ""))
            ActivityTracker.instance.currentActivity?.let {
                adPopupDialog.attachOverlay(it)
            }
        }

        /**
         * After the argument check and a hint, the listener reports the ad as an AdRecord to
         * TaskManagerImpl. It then passes a Placeholder event, with its class name and the
         * FlowEventBus, to EventPoster.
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
            ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
            adPopupDialog.showHint(Decoder.decode("", ""))

            TaskManagerImpl.reportTask(Decoder.decode("", ""),
                AdRecord(uuid, slotId, platformId, adId, price, adActivityTime))
            val event = Placeholder()
            val bus = EventBusProvider.getBus(FlowEventBus::class.java)
            val eventName = Placeholder::class.java.name
            EventPoster.loadAd("", "", eventName, bus, eventName, event, 0L)
        }
    }


    /**
     * Handles the follow-up ad from requestAdIfNeeded by showing it in the tracker's current
     * activity over rootLayout; a timeout is ignored.
     */
    class AdShowListener(private val adPopupDialog: RewardAdDialog) : AdCallback {
        override fun onAdLoaded(adFlyweight: AdLoader) {
            Analytics.trackFinish(adPopupDialog.getTrackingName() + Decoder.decode("", ""))
            ActivityTracker.instance.currentActivity?.let {
                adFlyweight.show2(it, adPopupDialog.binding.rootLayout, AdShowEventListener(adPopupDialog))
            }
        }
        override fun onTimeout() {
        }
    }

    /**
     * Only tracks analytics for the follow-up ad; unlike AdEventListenerImpl, its onReward reports
     * no task and posts no event.
     */
    class AdShowEventListener(private val adPopupDialog: RewardAdDialog) : AdEventListener {
        override fun onAdDismissed() {
            Analytics.trackPurchase(adPopupDialog.getTrackingName() + Decoder.decode("", ""))
        }

        override fun onAdShown() {
            Analytics.trackPurchase(adPopupDialog.getTrackingName() + Decoder.decode("", ""))
        }

        override fun onAdError(adError: ApiError) {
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
            Analytics.trackReward(adPopupDialog.getTrackingName() + Decoder.decode("", ""))
        }
    }

    /**
     * AdPolicy is refreshed inside the coroutine before the Clock check, and ad 1020 is loaded
     * only when Clock.isLocalDisabled is false.
     */
    private fun requestAdIfNeeded() {
        lifecycleScope.launch {
            AdPolicy.getInstance().refresh()
            if (!Clock.isLocalDisabled()) {
                Analytics.trackEvent(getTrackingName() + Decoder.decode("", ""))
                AdLoaderHolder.getInstance().loadAd(
                    1020,
                    adFallOutCallback = AdShowListener(this@RewardAdDialog),
                    coroutineScope = lifecycleScope
                )
            }
        }
    }

    override fun getTrackingName(): String {
        return Decoder.decode("", "")
    }

    /**
     * Acts only if attachOverlay has inflated the overlay. It stops the animator, shows the
     * overlay at 100 and requests the follow-up ad.
     */
    class AdClosedCallback(private val adPopupDialog: RewardAdDialog) : RewardVerifyCallback {
        override fun onRewardVerified() {
            if(adPopupDialog.overlayBinding != null){
                adPopupDialog.progressAnimator.cancel()
                adPopupDialog.overlayBinding?.progressView?.setProgress(100)
                adPopupDialog.requestAdIfNeeded()
            }
        }
    }

    /**
     * These values are handed to the base dialog: 0.85 dim behind the dialog, and a size that
     * fills the window in both directions.
     */
    override fun getDimAmount(): Float {
        return 0.85f
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
