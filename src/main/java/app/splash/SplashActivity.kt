/*
 * Runs a splash screen that loads an ad, shows it in adContainer, and then moves on to a step view
 * or the main screen. AdLoadCallbackImpl stores a loaded ad in loadedAd and flips adState.
 * lifecycleAd watches adState and, once it is true, shows loadedAd through lifecycleAdCoroutine.
 * AdEventForwarder turns the ad's show, complete, error and click events into calls to setAdDone
 * or startAdFlow. Through AdRequestGroup.Callbacks the activity also loads and shows a
 * HighlightDialogFragment when asked.
 */
package app.splash

import ads.action.Analytics
import ads.flyweight.AdLoader
import ads.flyweight.AdRenderer
import ads.flyweight.ClosableAd
import app.ad.callback.AdCallback
import app.ads.overlay.HighlightDialogFragment
import app.util.AppContext
import app.util3.Strings
import Efff7f546fE.ApiError
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.b.w.mobile.ui.core.currentVariant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivityAdBinding>(
    inflater = ActivityAdBinding::inflate,
), AdRequestGroup.Callbacks {

    /**
     * Starts the settings sync first, then hands onReady to resumeIfStarted and drops it if the
     * activity is finishing, so nothing is added to a closing screen.
     */
    private fun runAfterSync(onReady: () -> Unit) {
        val requestFactory = ::updateClSettings
        requestFactory.invoke()
        resumeIfStarted {
            if (!isFinishing) {
                onReady.invoke()
            }
        }
    }

    /**
     * 记录广告是否已展示完，然后继续启动流程
     */
    fun setAdDone(isFaceShown: Boolean = false) {
        // Calling with no argument sets done back to false, so a later lifecycleAd call could
        // collect adState again.
        done = isFaceShown
        startAdFlow()
    }

    /**
     * Both outcomes call onLoaded, so the caller goes on whether or not an ad arrived; only a real
     * load sets adState to true.
     */
    private inner class AdLoadCallbackImpl(
        private val onLoaded: () -> Unit
    ) : AdCallback {
        override fun onAdLoaded(adFlyweight: AdLoader) {
            Analytics.EventTracker.trackLoad(key1 + Strings.decode("", ""))
            // loadedAd must be set before adState turns true, because the lifecycleAd collector
            // reads loadedAd as soon as it sees true.
            loadedAd = adFlyweight
            adState.value = true
            onLoaded()
        }

        override fun onTimeout() {
            Analytics.EventTracker.trackLoad(key1 + Strings.decode("", ""))
            // A timeout leaves any earlier loadedAd in place.
            adState.value = false
            onLoaded()
        }
    }

    private val stepUtils by stableLazy {
        StepView(this)
    }
    /**
     * Starts false, so collectors show nothing until a load succeeds.
     */
    val adState = MutableStateFlow(false)
    val adManager by stableLazy { AdRequestGroup(key2, this) }
    val key1 = "ddd_splash_"
    private val key2 = "splash"
    private val key3 = "u_s_"
    private val up by stableLazy {
        intent.getStringExtra("u_s_")
    }
    var loadedAd: AdLoader? = null
    private var done = false
    private val appUpdateNavigator by stableLazy {
        AppUpdateNavigator(this, adSource = key2)
    }
    /**
     * Guards updateClSettings so that repeated startAdFlow calls send only one sync request.
     */
    private var syncedForThisStart = false


    /**
     * 启动检测是否有更新
     */
    private fun checkAppUpdate() {
        if (isOnline) appUpdateNavigator.check()
    }

    /**
     * 同步
     */
    private fun updateClSettings() {
        // Complete, dismiss, error and click all reach startAdFlow, and only the first of those
        // calls passes this check.
        if (syncedForThisStart) return
        syncedForThisStart = true
        requestCloak {
            loadConfig()
        }
    }

    /**
     * 记载广告是否加载好了
     */
    private fun lifecycleAd() {
        // Once done is true, no new collector is launched.
        if (!done) {
            lifecycleScope.launch {
                adState.collectWhenStarted { ready ->
                    if (ready) {
                        // If loadedAd is null, a true value shows nothing.
                        loadedAd?.let { lifecycleAdCoroutine(it) }
                    }
                }
            }
        }
    }

    /**
     * 展示广告
     */
    private fun lifecycleAdCoroutine(adFlyweight: AdLoader) {
        lifecycleScope.launch {
            // CREATED keeps the block running while the activity is stopped, and STARTED cancels
            // it then.
            val minState = if (currentVariant() == Strings.decode("", "")) Lifecycle.State.CREATED else Lifecycle.State.STARTED
            // The block runs again each time the activity re-enters minState, so the fade-in, load
            // and show repeat on every return.
            lifecycle.repeatOnLifecycle(minState) {
                ViewCompat.animate(binding.adContainer).alpha(1f).setDuration(400).start()
                adManager.load()
                adFlyweight.show2(this@SplashActivity, binding.adContainer, this@SplashActivity)
            }
        }
    }

    private fun loadConfig() {
        // An "u_s_" extra is parsed strictly, so "TRUE" or "yes" gives null and then false.
        // singleArgRiskCall is consulted only when the extra is absent.
        ConfigCalls.MessageHandler2.c(up?.run { this.toBooleanStrictOrNull() ?: false } ?: singleArgRiskCall("is_auto_update_on_startup", false)) {
            // The callback can arrive after finish() has been called, so the views are left
            // untouched in that case.
            if (!isFinishing) {
                ViewCompat.animate(binding.adContainer).alpha(1f).setDuration(400).start()
                AppContext.ViewHelper.setGone(binding.progressView)
                adManager.load()
                loadedAd?.show2(this@SplashActivity, binding.adContainer, this@SplashActivity)
            }
        }
    }

    fun startAdFlow() {
        runAfterSync {
            // A null result means there are no steps to show, so the flow goes straight to the
            // main screen.
            val stepViews = stepUtils.handleAdSequence()
            if (stepViews == null) {
                navigateToMain()
                return@runAfterSync
            }
            // Hides the ad area before the step view is placed over it.
            binding.adContainer.visibility = View.GONE
            binding.flayStepContainer.addView(stepViews.view)
            stepViews.nestedScrollingChildHelper()
        }
    }


    override fun isLoggingEnabled(inflated: ActivityAdBinding, savedInstanceState: Bundle?) {
        // After 1700 ms, closes whatever baby() returns, if it is not null.
        lifecycleScope.launch { delay(1700)
        baby()?.close()
        }

        lifecycleScope.launch {
            lifeFloatAdManager.crs()
        }

        appUpdateNavigator.start()
        // The listener is registered before anything can trigger adManager.load().
        adManager.listener = this@SplashActivity
        runCatching {
            intent.getStringExtra(key3)?.toBooleanStrictOrNull() ?: false
        }.getOrNull() ?: run {
            checkAppUpdate()
            lifecycleAd()
        }
    }

    override fun loadAd(callback: AdCallback) {
        // Keeps the fragment so that showAd displays the same instance that was loaded.
        dialogFragment = AdRequestFactory.invoke()
        val hf = dialogFragment
        hf?.load(key1, forceSingle = true, listener = AdEventForwarder(this@SplashActivity))
    }

    private var dialogFragment: HighlightDialogFragment? = null

    override fun showAd(callback: AdCallback) {
        // Does nothing if loadAd has not run or the factory returned null.
        dialogFragment?.show(supportFragmentManager, "h_d")
    }




    override fun adComplete() {
        canResume {
            super.adComplete()
            setAdDone()
        }
    }

    /**
     * Dismissal marks the ad as not done and continues the flow.
     */
    override fun adDismiss() {
        super.adDismiss()
        setAdDone()
    }

    private class AdEventForwarder (
            private val activity: SplashActivity
    ) : AdRenderer.AdEventListener {
        /**
         * Hides the ad and progress views. A ClosableAd is closed 5000 ms after it appears.
         */
        override fun onAdShow() {
            AppContext.ViewHelper.setGone(activity.binding.adContainer)
            AppContext.ViewHelper.setGone(activity.binding.progressView)
            Analytics.EventTracker.trackShow(activity.key1 + Strings.decode("", ""))
            if (activity.loadedAd is ClosableAd) {
                activity.lifecycleScope.launch {
                    delay(5_000)
                    (activity.loadedAd as ClosableAd?)?.close()
                }
            }
        }

        override fun onAdComplete() {
            Analytics.EventTracker.trackComplete(activity.key1 + Strings.decode("", ""))
            // The only path that records the ad as shown.
            activity.setAdDone(true)
        }

        override fun onAdError(adError: ApiError) {
            AppContext.ViewHelper.setGone(activity.binding.progressView)
            // On error the flow continues without changing done.
            activity.startAdFlow()
        }

        override fun onAdClick(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            AdRenderer.ArgumentChecker.checkArguments("", "", uuid, "", "", adId, "", "", requestId)
            AppContext.ViewHelper.setGone(activity.binding.closeButton)
            Analytics.EventTracker.trackClick(activity.key1 + Strings.decode("", ""))
            // A click hides the close button and continues the flow, just as completion does.
            activity.startAdFlow()
        }
    }


}
