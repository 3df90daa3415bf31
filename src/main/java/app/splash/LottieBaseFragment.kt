/*
 * Base dialog fragment for splash screens that writes launch states into a SplashViewModel shared
 * with the host activity, and opens BrowserActivity for error pages. Subclasses call
 * showLoadingState or showEmptyState, and each records an event through EventTracker before it
 * sets the new LaunchState on stateFlow. hideLottieAfterDelay acts only when isConnected is true,
 * and isConnected flushes ServiceRegistry before it reads FeatureFlags.
 */
package app.splash

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import ads.action.EventTracker
import app.browser.BrowserActivity
import app.config.BaseBindingDialogFragment
import app.launch.LaunchState
import app.launch.SplashViewModel
import app.events.AdEventSender as ServiceRegistry
import app.settings.FeatureFlags
import app.util.setVisible
import app.util3.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.R

abstract class LottieBaseFragment<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {

    override fun getTrackingName(): String = StringDecoder.decode("", "")

    /**
     * activityViewModels scopes the model to the host activity, so every fragment in that activity
     * reads and writes the same stateFlow.
     */
    private val sharedViewModel: SplashViewModel by activityViewModels()

    fun hideLottieAfterDelay(lottieView: View, delayMillis: Long = 500L) {
        if (!isConnected()) return
        // lifecycleScope cancels this coroutine when the fragment is destroyed, so setVisible does
        // not run if that happens during the delay.
        lifecycleScope.launch {
            delay(delayMillis)
            lottieView.setVisible()
        }
    }

    fun getViewModel() = sharedViewModel

    fun isConnected(): Boolean {
        ServiceRegistry.getInstance().flush()
        return FeatureFlags.isFeatureEnabled()
    }

    open fun showLoadingState() {
        EventTracker.trackState(StringDecoder.decode("", ""))
        getViewModel().stateFlow.value = LaunchState.LoadingState
    }

    open fun showEmptyState() {
        EventTracker.trackState(StringDecoder.decode("", ""))
        getViewModel().stateFlow.value = LaunchState.ReadyState
    }

    fun showErrorDialog() {
        BrowserActivity.start(requireContext(), getString(R.string.error_page_url))
    }

    fun showNetworkErrorDialog() {
        BrowserActivity.start(requireContext(), getString(R.string.network_error_page_url))
    }


}
