/*
 * Keeps an hourly counter and a boolean flag as state flows, and writes each change through to the
 * shared preference store. The counter's key joins a decoded prefix with the hour-truncated
 * synchronized time, so each hour bucket starts at 30 until it is written.
 */
package app.flop

import android.app.Application
import app.config.ResourceViewModel
import app.prefs.PreferenceStore
import app.response.TimeSync
import app.util.DateUtils.truncateToHour
import app.util3.Strings
import kotlinx.coroutines.flow.MutableStateFlow

class FlopViewModel(app: Application) : ResourceViewModel(app) {
    private val maxCount = 5
    private val cachePrefix = Strings.decode("", "")
    private val flagKey = Strings.decode("", "")

    /**
     * Read once at construction, and changed afterwards only by decrementCount.
     */
    val countFlow = MutableStateFlow(
        PreferenceStore.instance().getInt(
            cachePrefix + truncateToHour(TimeSync.getElapsedMillis()), 30
        )
    )
    val flagFlow = MutableStateFlow(
        PreferenceStore.instance().getBoolean(flagKey, true)
    )

    fun setFlag(z: Boolean) {
        flagFlow.value = z
        PreferenceStore.instance().putBoolean(flagKey, z)
    }

    /**
     * Rebuilds the hour key on every call, so the value is stored under the current bucket.
     */
    fun decrementCount() {
        countFlow.value = countFlow.value - 1
        PreferenceStore.instance().putInt(
            cachePrefix + truncateToHour(TimeSync.getElapsedMillis()),
            countFlow.value
        )
    }
}
