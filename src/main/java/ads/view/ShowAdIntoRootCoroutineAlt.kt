package ads.view

import android.view.ViewGroup
import flyweight.AdLoader

suspend fun BaseBindingFragment.showAdIntoRootCoroutineAlt(adFlyweight: AdLoader) {
    adFlyweight.show2(requireActivity(), getViewBinding().root as ViewGroup, null)
}
