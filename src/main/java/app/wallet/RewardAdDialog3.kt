/*
 * Shows a full-screen dialog that tracks progress toward a fixed number of watched ads and pays
 * out the passed-in reward once that number is reached. setupViews seeds the view model's coin,
 * progress and total flows from the fragment arguments and WalletManager. Two resumed-only
 * collectors and a CoinEvent observer keep the count, progress bar, sounds and toasts in step with
 * those flows. Below the total, the reward button loads an ad through AdShowListener. At or above
 * it, the button dismisses the dialog and hands rewardItem to the delegate.
 */
package app.wallet

import databinding.RewardAdDialog3Binding
import events.CoinEvent
import app.sound.SoundManager.SoundPlayer
import Efff7f546fE.ApiError
import ads.action.EventTracker as AnalyticsTracker
import app.display.ScreenUtils
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.ArgumentChecker
import ads.flyweight.AdEventListener as BannerLoadListener
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader
import app.config.WalletBindingDialogFragment
import eventbus.EventBus
import eventbus.EventBusHolder
import app.ads.overlay.AdLoader as EventPoster
import app.reward.task.AdRecord
import app.task.TaskManagerImpl as TaskReporter
import app.util3.StringDecoder
import app.util.ToastUtils as ToastHelper
import app.util.ToastUtils
import app.util.AppContext
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import app.wallet.Placeholder as AdRewardedEvent

class RewardAdDialog3 : WalletBindingDialogFragment<RewardAdDialog3Binding>() {
    /**
     * Holds coinFlow, progressFlow and totalFlow; the collectors and click handlers all read from
     * these flows rather than from local fields.
     */
    private val viewModel: RewardViewModel by viewModels()
    /**
     * Plays the progress and completion sounds. It is lazy, so onDestroy's release() creates the
     * player if nothing was played before then.
     */
    private val adLoader by lazy { SoundPlayer() }
    /**
     * May stay null when the argument is missing or parseNode returns null, and it is passed to
     * the delegate unchanged.
     */
    var rewardItem: WalletState? = null


    override fun getTrackingName(): String {
        return StringDecoder.decode("", "")
    }

    override fun setupViews() {
        rewardItem = parseNode(arguments?.getString(StringDecoder.decode("", "")))
        // A null rewardItem or coin falls back to 0.
        viewModel.coinFlow.value = rewardItem?.coin ?: 0
        viewModel.progressFlow.value = WalletManager.instance.adCount
        // The target is fixed at 5 here; every "complete" check compares progressFlow against this
        // value.
        viewModel.totalFlow.value = 5
        val text = getString(R.string.reward_ad_desc)
        val s = SpannableString(text)
        // Highlights the last two characters of the description.
        s.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), s.length - 2, s.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.descText.text = s
        binding.closeButton.setOnClickListener { b: View? -> onCloseClicked(b) }
        binding.rewardButton.setOnClickListener { b: View? -> onRewardClicked(b) }

        // Runs on every progress change. For example, with a progress of 3 and a total of 5, the
        // bar is set to 3*100/5 = 60 and one of two progress sounds is picked at random. At 5 or
        // more, the completion sound plays and the button label changes.
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.progressFlow.collect {
                    binding.countText.text = it.toString()
                    binding.progressBar.progress =(it * 100F / viewModel.totalFlow.value.toFloat()).toInt()
                    if(it < viewModel.totalFlow.value) {
                        when((1..2).random()) {
                            1 -> adLoader.play(R.raw.reward_progress_1, 0)
                            2 -> adLoader.play(R.raw.reward_progress_2, 0)
                        }
                    } else {
                        adLoader.play(R.raw.reward_complete, 0)
                        binding.rewardButton.text =StringDecoder.decode("", "")
                    }
                }
            }
        }
        // Recomputes the bar when the total changes, using the current progress. Both collectors
        // write progressBar, so whichever ran last sets the shown value.
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.totalFlow.collect {
                    binding.totalText.text = "/" + it
                    val s = ((viewModel.progressFlow.value.toFloat() *100f) / it.toFloat()).toInt()
                    binding.progressBar.progress = s
                }
            }
        }
        CoinEvent::class.java.let {
            // Listens by class name while the dialog is at least STARTED, on the main dispatcher
            // without re-dispatch. Each event re-reads adCount, so the count moves only through
            // this path.
            EventBusHolder.instance.get(EventBus::class.java)
                .observe(
                    this,
                    it.name,
                    Lifecycle.State.STARTED,
                    Dispatchers.Main.immediate,
                    false
                ) { _: CoinEvent ->
                    viewModel.progressFlow.value = WalletManager.instance.adCount
                    if (viewModel.progressFlow.value >= viewModel.totalFlow.value) {
                        ToastHelper.showToast("", "", AppContext)
                    } else {
                        // The toast embeds the remaining count, for example 5 - 2 = 3.
                        ToastUtils.showToast( StringDecoder.decode("", "")+(viewModel.totalFlow.value - viewModel.progressFlow.value) + StringDecoder.decode("", ""))
                    }
                }
        }
    }

    private fun onRewardClicked(b: View?) {
        // A completed count closes the dialog first and then notifies the delegate; if delegate is
        // null, nothing is handed over.
        if(viewModel.progressFlow.value >= viewModel.totalFlow.value) {
            dismissAllowingStateLoss()
            delegate?.onWalletItemSelected(rewardItem)
        } else {
            AnalyticsTracker.trackClick(StringDecoder.decode("", ""))
            requestDismissConfirm()
            // The ad request is bound to lifecycleScope, and its result arrives in AdShowListener.
            AdLoader.getInstance().loadAd(2000, adFallOutCallback = AdShowListener(), coroutineScope = lifecycleScope)

        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardAdDialog3Binding {
        return RewardAdDialog3Binding.inflate(inflater, container, false)
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }



    override fun getDimAmount(): Float {
        // Darkens the content behind the dialog by 85 percent.
        return 0.85f
    }

    private fun onCloseClicked(b: View?) {
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        adLoader.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses sound playback whenever the dialog leaves the foreground.
        adLoader.pause()
    }

    override fun onResume() {
        super.onResume()
        requestAffirm()
    }

    /**
     * An inner class, so it can reach binding, activity, resources and lifecycleScope. onReward
     * reports the ad and posts an event but does not change progressFlow itself.
     */
    inner class AdShowListener : AdCallback {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            // The ad is shown only while the fragment is attached to an activity; otherwise the
            // loaded ad is dropped.
            activity?.let { activity ->
                requestAffirm()
                adFlyweight.show2(activity, binding.adContainer ,object : BannerLoadListener {
                    override fun onAdDismissed() {}
                    override fun onAdShown() {
                        // Once an ad is on screen, a banner refresh is requested, sized to the
                        // screen width and the banner_ad_height dimension.
                        AdLoader.getInstance().refreshAd(1040,
                            ScreenUtils.getScreenWidth(activity),
                            resources.getDimension(R.dimen.banner_ad_height).toInt())
                    }
                    override fun onAdError(adError: ApiError) {
                        requestAffirm()
                        ToastHelper.showToast("", "", AppContext)
                    }
                    override fun onReward(uuid: String, slotId: Int, platformId: Int, adId: String, price: Long,
                                                   adActivityTime: Long, requestId: String
                    ) {
                        ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
                        showHint(StringDecoder.decode("", ""))
                        // Reports the watch as an AdRecord built from the reward callback's
                        // fields.
                        TaskReporter.instance.reportTask(StringDecoder.decode("", ""), AdRecord(
                            uuid,
                            slotId,
                            platformId,
                            adId,
                            price,
                            adActivityTime))
                        // Announces the watched reward ad to other listeners without delay.
                        val event = AdRewardedEvent()
                        val eventBus = EventBusHolder.instance.get(EventBus::class.java)
                        val name = AdRewardedEvent::class.java.name
                        // Posts the event under its class name with a 0 delay.
                        EventPoster.loadAd("", "", name, eventBus, name, event, 0L)
                    }
                })
            }
        }
        override fun onTimeout() {
            // A timeout takes the same recovery path as an ad error: requestAffirm and then a
            // toast.
            requestAffirm()
            ToastHelper.showToast("", "", AppContext)
        }
    }
}
