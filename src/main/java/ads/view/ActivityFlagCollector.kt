package ads.view

import app.config.BaseBindingFragment
import statusbar.StatusBarUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that applies the status bar mode to the host activity when the flow emits true.
 * @param fragment The fragment that contains the activity.
 */
class ActivityFlagCollector(private val fragment: BaseBindingFragment<*>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only a true flag changes the activity; false is ignored.
        if (value) {
            StatusBarUtils.setMode(
                fragment.requireActivity(),
                true
            )
        }
    }
}
