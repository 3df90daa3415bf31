/*
 * Provides a base bottom-sheet dialog for the splash flow whose actions log a tracking event,
 * write a LaunchState into the activity-scoped SplashViewModel and then dismiss the sheet.
 * Done-type actions go through setStateDone and cancel-type ones through setStateCancelled, and
 * subclasses can override both. Each flag check calls ensureInitialized on the AdEventSender
 * instance before reading FeatureFlags. The hint and tip actions open BrowserActivity with a
 * string resource.
 */
package app.splash

import android.animation.ValueAnimator
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ads.action.EventTracker
import app.browser.BrowserActivity
import app.config.BaseBindingDialogFragment
import app.launch.LaunchState
import app.launch.SplashViewModel
import app.events.AdEventSender
import app.settings.FeatureFlags
import app.util3.StringDecoder
import app.util.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.R

abstract class BaseBindingBottomSheet<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {
    // Shared with the hosting activity
    private val stateViewModel: SplashViewModel by activityViewModels()

    // Raw dimension resource id
    override fun getWidth(): Int =
        resources.getDimension(2131165602).toInt()
    override fun getHeight(): Int =
        WindowManager.LayoutParams.WRAP_CONTENT

    override fun getTrackingName(): String =
        StringDecoder.decode("", "")

    /**
     * The view model is scoped to the activity, so the state written here outlives this sheet once
     * it is dismissed.
     */
    open fun setStateDone() {
        EventTracker.logEvent(StringDecoder.decode("", ""))
        stateViewModel.stateFlow.value = LaunchState.LoadingState
    }

    open fun setStateCancelled() {
        EventTracker.logEvent(StringDecoder.decode("", ""))
        stateViewModel.stateFlow.value = LaunchState.DoneState
    }

    /**
     * Scales both axes from 1 to 0.9 and back, reversing after each 550 ms run, so one full
     * shrink-and-grow cycle takes 1100 ms and repeats without end.
     */
    fun startPulseAnimation(view: View) {
        ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                view.scaleX = scale
                view.scaleY = scale
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 550
            start()
        }
    }

    // Only acts when the Lottie flag is on; the view is touched after the delay
    fun hideLottieAfterDelay(lottieView: View, delayMillis: Long = 500) {
        if (!isLottieEnabled()) return
        lifecycleScope.launch {
            delay(delayMillis)
            lottieView.setVisible()
        }
    }

    /**
     * The returned lambda reads the close flag each time it runs, not when it is created, and does
     * nothing while the flag is off.
     */
    fun getDismissCallback(): () -> Unit = {
        if (isFeatureEnabled()) {
            setStateDone()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Turning off clickability first keeps further taps on this view from repeating the state
     * write, and dismissAllowingStateLoss lets the dismissal go ahead even after the instance
     * state has been saved.
     */
    fun onPositiveClick(view: View) {
        view.isClickable = false
        setStateDone()
        dismissAllowingStateLoss()
    }

    fun onNegativeClick(view: View) {
        view.isClickable = false
        setStateCancelled()
        dismissAllowingStateLoss()
    }

    fun onClickIfEligible(view: View) {
        if (!isFeatureEnabled()) return
        view.isClickable = false
        setStateDone()
        dismissAllowingStateLoss()
    }

    fun showHintDialog() {
        // The event name is the sheet's tracking name with a decoded suffix appended.
        EventTracker.logEvent("${getTrackingName()}${StringDecoder.decode("", "")}")
        BrowserActivity.start(
            requireContext(),
            getString(R.string.AAm7mmmm407)
        )
    }

    fun showTipDialog() {
        EventTracker.logEvent("${getTrackingName()}${StringDecoder.decode("", "")}")
        BrowserActivity.start(
            requireContext(),
            getString(R.string.AAxxxx822x4)
        )
    }

    /**
     * The same order holds in isFeatureEnabled: ensureInitialized always runs before the flag is
     * read.
     */
    fun isLottieEnabled(): Boolean {
        AdEventSender.getInstance().ensureInitialized()
        return FeatureFlags.isLottieEnabled()
    }

    fun isFeatureEnabled(): Boolean {
        AdEventSender.getInstance().ensureInitialized()
        return FeatureFlags.isCloseEnabled()
    }
}
