/*
 * Keeps daily stamp state in the shared preference store, with each day check using the synced
 * clock truncated to a day. One long holds the last stamped day, so hasStampToday is true after
 * markToday until that day value changes. An int holds a count that no day change resets. The info
 * flag is a boolean under the base key plus the day value, so every new day starts unflagged.
 */
package app.daily

import app.response.TimeSync
import app.util.DateUtils
import app.util3.Strings.StringDecoder
import app.prefs.PreferenceStore

object StampPrefs {

    private val hasStampTodayKey = StringDecoder.decode("", "")
    private val rewardCountKey = StringDecoder.decode("", "")
    private val hasShownInfoKey = StringDecoder.decode("", "")

    fun hasStampToday(): Boolean {
        val stored = PreferenceStore.getInstance().getLong(hasStampTodayKey, 0L)
        // 0 is the default for a missing value, meaning no day was ever stamped.
        if (stored == 0L) return false
        val today = DateUtils.truncateToDay(TimeSync.getElapsedMillis())
        return stored == today
    }

    fun getStoredCount(): Int = PreferenceStore.getInstance().getInt(rewardCountKey, 0)

    // The flag key is suffixed with the current period so it resets on its own
    fun isFlaggedToday(): Boolean {
        val today = DateUtils.truncateToDay(TimeSync.getElapsedMillis())
        return PreferenceStore.getInstance().getBoolean(hasShownInfoKey + today, false)
    }

    fun markToday() {
        PreferenceStore.getInstance().putLong(hasStampTodayKey, DateUtils.truncateToDay(TimeSync.getElapsedMillis()))
    }

    fun setStoredCount(count: Int) {
        PreferenceStore.getInstance().putInt(rewardCountKey, count)
    }

    fun setFlaggedToday() {
        val today = DateUtils.truncateToDay(TimeSync.getElapsedMillis())
        PreferenceStore.getInstance().putBoolean(hasShownInfoKey + today, true)
    }
}
