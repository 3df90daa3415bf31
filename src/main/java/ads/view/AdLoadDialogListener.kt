package ads.view

import app.config.BaseBindingFragment
import ads.flyweight.AdLoader
import app.ad.callback.AdCallback
import app.ad.callback.EventReporter
import androidx.lifecycle.lifecycleScope
import android.view.ViewGroup

/**
 * A listener that shows ads in the fragment.
 * @param fragment The fragment that contains the ads.
 */
class AdLoadDialogListener(private val fragment: BaseBindingFragment<*>) : AdCallback {
    /**
     * Reports the event and shows the delivered ad once the fragment is resumed.
     * @param adFlyweight The ad flyweight that contains the ad.
     */
    override fun onAdLoaded(adFlyweight: AdLoader) {
        // Report event 1020.
        EventReporter.getInstance().report(1020)
        // Show the ad in the fragment.
        fragment.lifecycleScope.launchWhenResumed {
            // Get the activity and the view binding of the fragment.
            val activity = fragment.requireActivity()
            val binding = fragment.binding
            // Show the ad in the root view.
            adFlyweight.show2(activity, binding.root as ViewGroup, null)
        }
    }

    override fun onTimeout() {
        // Do nothing.
    }
}
