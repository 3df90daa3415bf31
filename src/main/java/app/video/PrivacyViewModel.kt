/*
 * Holds the tab list in a StateFlow. loadItems picks one of two key lists, depending on whether
 * FeatureGate is on and the user is not premium. It then maps those keys through TabItemMapper and
 * publishes the result.
 */
package app.video

import android.app.Application
import ads.view.PremiumCheck
import app.config.ResourceViewModel
import app.features.gate.FeatureGate
import app.util3.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class PrivacyViewModel(application: Application) : ResourceViewModel(application) {
    /**
     * Starts empty until loadItems runs.
     */
    val items = MutableStateFlow<List<TabItem>>(emptyList())

    fun loadItems() {
        val keys = if (FeatureGate.isEnabled() && !PremiumCheck.isPremium()) {
            listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
            )
        } else {
            listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
            )
        }
        // StateFlow skips a list equal to the current value, so calling this again with the same
        // keys does not re-notify collectors.
        items.value = TabItemMapper.toItems(keys)
    }
}
