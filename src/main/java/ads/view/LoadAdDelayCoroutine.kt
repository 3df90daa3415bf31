/*
 * Shows a progress dialog, waits two seconds, then requests an ad for placement 1020; once one
 * loads, it queues the next and shows this one in the fragment's root view.
 */
package ads.view

import app.config.BaseBindingFragment
import app.ad.callback.AdCallback
import app.ad.callback.AdLoader as AdManager
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.createTaskFragment as createBindingDialog
import ads.flyweight.AdLoader
import kotlinx.coroutines.delay
import app.util3.StringDecoder

suspend fun BaseBindingFragment<*>.loadAdDelayCoroutine() {
    val progressDialog = createBindingDialog(
        taskPosition = StringDecoder.decode("", "")
    )

    // The activity's manager is passed for both manager arguments, so the dialog is hosted by the
    // activity, not this fragment.
    val fragmentManager = requireActivity().supportFragmentManager
    AdDialogHelper.showAdDialog(
        adPlacementId = "",
        adPlacementIdPCOnly = "",
        adDialogFragmentManager = fragmentManager,
        dialogFragmentTag = "",
        retentionFragmentTag = "",
        progressDialog = progressDialog,
        dialogManager = fragmentManager
    )
    // The dialog stays on screen for these 2000 ms before the request starts.
    delay(2000)
    AdManager.getInstance().loadAd(
        1020,
        adFallOutCallback = object : AdCallback {
            override fun onAdLoaded(adFlyweight: AdLoader) {
                AdManager.getInstance().preloadAd(
                    1020
                )
                // Showing waits until the fragment is resumed, so a load finishing while paused
                // does not touch the view then.
                lifecycleScope.launchWhenResumed {

                    adFlyweight.show2(requireActivity(), binding.root as ViewGroup, null)
                }
            }

            // On timeout nothing is shown.
            override fun onTimeout() {
            }
        },
        coroutineScope = lifecycleScope
    )
}
