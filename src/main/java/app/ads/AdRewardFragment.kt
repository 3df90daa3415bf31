/*
 * Shows a full-screen reward dialog. On open it plays a sound, shows an amount and runs a staged
 * entrance animation, then offers two buttons. The first press of continue disables that button,
 * starts a 3-second wait and loads an ad into the layout. Whichever comes first, the ad being
 * dismissed or the wait ending, sets adCompleted and re-enables the button, so the next press
 * leaves through showDialogAndLoad. That method reports a task, refreshes data and, after a 1.5 s
 * loading dialog, closes everything and posts follow-up pages on the event bus. When the full ad
 * fails, times out or rewards, a second ad is loaded into adCard 2 s later.
 */
package app.ads

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import animation.createBreatheAnimator
import ads.flyweight.AdLoader as AdFlyweight
import ads.flyweight.AdEventListener as AdShowListener
import Efff7f546fE.ApiError as AdError
import app.ad.callback.AdCallback as AdEventCallbackImpl
import app.ad.callback.AdLoader
import app.ads.overlay2.RewardAdBinding
import ads.action.EventTracker as Tracker
import app.config.AppConfigManager
import app.config.BaseBindingDialogFragment
import app.dialog.LoadingDialog2
import eventbus.EventBus
import eventbus.EventBusProvider
import app.pages.PageUpdater
import app.pages.ResultPage
import app.sound.SoundManager.SoundPlayer
import app.task.TaskManagerImpl
import app.wallet.WalletManager
import app.account2.UserManager as UserRepository
import app.util.CountdownHelper
import app.util.hide
import app.util.makeVisible
import app.util3.Strings
import com.b.w.mobile.ui.core.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import app.config.defaultSettings

class AdRewardFragment : BaseBindingDialogFragment<RewardAdBinding>() {
    /**
     * One loading dialog, created on first use and shared by startCountdown and showDialogAndLoad.
     * Each of them closes it with dismissAllowingStateLoss.
     */
    private val dialogLazy by lazy { LoadingDialog2() }
    /**
     * Stays false until the ad is dismissed or the 3-second wait ends. It decides whether a
     * continue press leaves the dialog or starts the ad step.
     */
    var adCompleted = false

    /**
     * Both dimensions are MATCH_PARENT, so the dialog fills the window.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RewardAdBinding {
        return RewardAdBinding.inflate(inflater, container, false)
    }

    override fun getTrackingName(): String {
        return Strings.decode("", "")
    }

    override fun setupViews() {
        SoundPlayer.play(R.raw.reward_sound)
        val config = AppConfigManager
        // The amount is kept in hundredths. A whole multiple prints as an integer, so 300 gives
        // "3". Any other value is divided as a float before formatting, so 250 becomes 2.5f.
        if (config.settings.defaultSettings % 100 == 0) {
            binding.tvAmount.text = (config.settings.defaultSettings / 100).toString()
        } else {
            val formatter = DecimalFormat(Strings.decode("", ""))
            val formatted = formatter.format(config.settings.defaultSettings / 100f)
            binding.tvAmount.text = formatted
        }
        // The entrance runs in two stages. After 500 ms, fadeTarget appears and fades from 0.2 to
        // 1 alpha over 150 ms. When that fade ends, layer appears 180 ms later and scales from 0.7
        // to 1 over 250 ms.
        lifecycleScope.launch {
            delay(500L)
            makeVisible(binding.fadeTarget)
            ValueAnimator.ofFloat(0.2f, 1.0f).apply {
                duration = 150
                addUpdateListener {
                    val alpha = (it.animatedValue as Float)
                    binding.fadeTarget.alpha = alpha
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // The scale stage starts only from this end callback, so layer waits for the
                    // fade to finish. The cancel and repeat callbacks do nothing.
                    override fun onAnimationEnd(animation: Animator) {
                        lifecycleScope.launch {
                            delay(180L)
                            makeVisible(binding.layer)
                            ValueAnimator.ofFloat(0.7f, 1.0f).apply {
                                duration = 250
                                interpolator = LinearInterpolator()
                                addUpdateListener {
                                    val scale = it.animatedValue as Float
                                    binding.layer.scaleX = scale
                                    binding.layer.scaleY = scale
                                }
                            }.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
            }.start()
        }
        // Leaves without the wallet page, since isWallet is false. It also posts
        // RewardFollowFragment right away, ahead of the result page that showDialogAndLoad posts
        // after its 1.5 s delay.
        binding.walletButton.setOnClickListener { view ->
            Tracker.trackClick(getTrackingName() + Strings.decode("", ""))
            showDialogAndLoad(isWallet = false)
            val followFragment = RewardFollowFragment()
            val eventBus = EventBusProvider.get(EventBus::class.java)
            eventBus.post(RewardFollowFragment::class.java.name, followFragment, 0L)
        }
        binding.continueButton.setOnClickListener { view ->
            Tracker.trackClick(getTrackingName() + Strings.decode("", ""))
            // The button has two phases, chosen by adCompleted. The second phase closes the dialog
            // and adds the wallet page.
            if (adCompleted) {
                showDialogAndLoad(isWallet = true)
            } else {
                // Making the button unclickable stops repeated presses while the ad step runs. The
                // automatic press below also checks this flag.
                view.isClickable = false
                startCountdown()
            }
        }
        // Presses the continue button automatically once the countdown ends
        CountdownHelper.start(2, lifecycleScope, {}) {
            // The press is skipped while the ad step has the button disabled. Once adCompleted has
            // re-enabled it, a press here goes straight to showDialogAndLoad.
            if(binding.continueButton.isClickable) binding.continueButton.performClick()
        }
        createBreatheAnimator(binding.continueButton).start()

    }

    /**
     * Reports a task, refreshes task and user data, and shows the loading dialog. After 1.5 s it
     * dismisses both dialogs and posts ResultPage, plus WalletFragment when isWallet is true.
     */
    private fun showDialogAndLoad(isWallet: Boolean) {
        // Hides the main layout at once, so the ad or content there goes away while the loading
        // dialog is shown.
        binding.layout.hide()
        val walletManager = WalletManager
        val account = walletManager.getAccount()
        // The reported event differs for balances above 3,000,000
        val eventName = if ((account?.balance ?: 0) > 3000000)
            Strings.decode("", "")
        else
            Strings.decode("", "")
        TaskManagerImpl.serverCache.reportTask(eventName, walletManager.channel)
        // The refresh runs in this fragment's scope, separate from the dialog timer below.
        lifecycleScope.launch {
            TaskManagerImpl.refresh(true)
            PageUpdater.update(UserRepository.getUserInfo())
        }
        val dialog = dialogLazy
        // The timer runs in the loading dialog's scope rather than this fragment's, so it is tied
        // to that dialog.
        dialog.lifecycleScope.launch {
            delay(1500)
            dialogLazy.dismissAllowingStateLoss()
            dismissAllowingStateLoss()
            val resultPage = ResultPage()
            val eventBus = EventBusProvider.get(EventBus::class.java)
            eventBus.post(ResultPage::class.java.name, resultPage, 0L)
            // ResultPage is always posted. The wallet page is added only on the continue path.
            if (isWallet) {
                val walletFragment = WalletFragment()
                val walletBus = EventBusProvider.get(EventBus::class.java)
                walletBus.post(WalletFragment::class.java.name, walletFragment, 0L)
            }
        }
        dialog.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
    }

    /**
     * Loads a second ad sized by the mw_200dp dimension. If it loads while an activity is
     * attached, the ad is shown in adCard and the same slot is refreshed. A timeout here does
     * nothing.
     */
    private fun loadRewardAd() {
        Tracker.trackRequest(getTrackingName() + Strings.decode("", ""))
        AdLoader.instance.loadAd(
            1040,
            resources.getDimension(R.dimen.mw_200dp).toInt(),
            0,
            object : AdEventCallbackImpl {
                override fun onTimeout() {
                }

                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    makeVisible(binding.adCard)
                    activity?.let {
                        adFlyweight.show(it, binding.adCard, null)
                        AdLoader.instance.refreshAd(
                            1040,
                            resources.getDimension(R.dimen.mw_200dp).toInt()
                        )
                    }
                }
            },
            lifecycleScope
        )
    }

    /**
     * Starts the 3-second wait and the full ad request side by side. Whichever of them finishes
     * first sets adCompleted.
     */
    private fun startCountdown() {
        lifecycleScope.launch {
            dialogLazy.show(requireActivity().supportFragmentManager, Strings.decode("", ""))
            delay(3000L)
            // If the ad was dismissed first, adCompleted is already true and this branch is
            // skipped. Otherwise the wait closes the dialog and re-enables continue without the
            // ad.
            if (!adCompleted) {
                dialogLazy.dismissAllowingStateLoss()
                adCompleted = true
                binding.continueButton.isClickable = true
            }
        }
        AdLoader.instance.loadAd(
            1020, 0, 0,
            object : AdEventCallbackImpl {
                override fun onAdLoaded(adFlyweight: AdFlyweight) {
                    Tracker.trackPage(getTrackingName() + Strings.decode("", ""))
                    AdLoader.instance.refreshAd(1020)
                    // An ad that arrives after the wait has set adCompleted is not shown.
                    if (!adCompleted) {
                        adFlyweight.show(requireActivity(), binding.layout, object : AdShowListener {
                            override fun onAdShown() {
                                Tracker.trackAdEvent(getTrackingName() + Strings.decode("", ""))
                            }

                            // Ends in the same state as the wait's branch: completed, button
                            // enabled and dialog closed.
                            override fun onAdDismissed() {
                                Tracker.trackAdEvent(getTrackingName() + Strings.decode("", ""))
                                adCompleted = true
                                binding.continueButton.isClickable = true
                                dialogLazy.dismissAllowingStateLoss()
                            }

                            // The button stays disabled here. Only the 3-second wait can still
                            // re-enable it.
                            override fun onAdError(adError: AdError) {
                                dialogLazy.dismissAllowingStateLoss()
                                lifecycleScope.launch {
                                    delay(2000)
                                    loadRewardAd()
                                }
                            }

                            // A reward does not set adCompleted. It only tracks the impression and
                            // loads the second ad after 2 s.
                            override fun onReward(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String
                            ) {
                                Tracker.trackImpression(getTrackingName() + Strings.decode("", ""))
                                lifecycleScope.launch {
                                    delay(2000)
                                    loadRewardAd()
                                }
                            }
                        })
                    }
                }

                // The wait in startCountdown still runs after a timeout and re-enables continue
                // after 3 s.
                override fun onTimeout() {
                    dialogLazy.dismissAllowingStateLoss()
                    lifecycleScope.launch {
                        delay(2000)
                        loadRewardAd()
                    }
                }
            },
            lifecycleScope,
        )
    }
}
