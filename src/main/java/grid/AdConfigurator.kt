package grid

import android.app.Application
import app.config.ResourceViewModel
import app.grid.StatusPair
import app.prefs.PreferenceStore
import app.response.TimeSync
import app.util.DateUtils.truncateToHour
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The lucky wheel's state: the spins left this hour, and the treasure boxes that open after a
 * number of spins. A box is locked (status 0) until the hour's spins reach its count, then ready
 * (1) until it is claimed, then opened (2). Kept in the preferences, per hour.
 */
class AdConfigurator(application: Application) : ResourceViewModel(application) {

    private val maxSpins = 20
    private val boxTimes = listOf(3, 6, 10, 15)

    val spinning = MutableStateFlow(false)
    val items = MutableStateFlow<List<StatusPair>>(emptyList())
    val prizeEvents = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val remainingSpins = MutableStateFlow(maxSpins)

    private val hourKey get() = truncateToHour(TimeSync.getElapsedMillis()).toString()
    private val spinsKey get() = "wheel_spins_$hourKey"
    private val claimedKey get() = "wheel_claimed_$hourKey"
    private val checkedKey = "wheel_auto_spin"

    fun load() {
        val spins = PreferenceStore.instance().getInt(spinsKey, 0)
        remainingSpins.value = maxSpins - spins
        val claimed = claimedBoxes()
        items.value = boxTimes.map { times ->
            StatusPair(if (times in claimed) 2 else if (spins >= times) 1 else 0, times)
        }
    }

    /** Starts a spin if one is left. */
    fun spin() {
        if (remainingSpins.value > 0 && !spinning.value) spinning.value = true
    }

    /** Counts the finished spin; a box that this spin unlocks is offered at once. */
    fun onSpinEnd() {
        if (!spinning.value) return
        spinning.value = false
        val spins = PreferenceStore.instance().getInt(spinsKey, 0) + 1
        PreferenceStore.instance().putInt(spinsKey, spins)
        load()
        if (spins in boxTimes && spins !in claimedBoxes()) prizeEvents.tryEmit(spins)
    }

    fun setChecked(checked: Boolean) {
        PreferenceStore.instance().putBoolean(checkedKey, checked)
    }

    /** Opens the ready box that needs [needTimes] spins. */
    fun claimPrize(needTimes: Int) {
        if (items.value.none { it.needTimes == needTimes && it.status == 1 }) return
        PreferenceStore.instance().putString(claimedKey, (claimedBoxes() + needTimes).joinToString(","))
        load()
    }

    private fun claimedBoxes(): Set<Int> =
        PreferenceStore.instance().getString(claimedKey, "").split(",").mapNotNull { it.toIntOrNull() }.toSet()
}
