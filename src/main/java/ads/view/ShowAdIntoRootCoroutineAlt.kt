/*
 * Shows a loaded ad in the fragment's root view; the cast throws if that root is not a ViewGroup.
 */
package ads.view

import app.config.BaseBindingFragment
import android.view.ViewGroup
import ads.flyweight.AdLoader

suspend fun BaseBindingFragment<*>.showAdIntoRootCoroutineAlt(adFlyweight: AdLoader) {
    adFlyweight.show2(requireActivity(), binding.root as ViewGroup, null)
}
