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
        if (stored == 0L) return false
        val todayHour = DateUtils.truncateToHour(TimeSync.getElapsedMillis())
        return stored == todayHour
    }

    fun getStoredCount(): Int = PreferenceStore.getInstance().getInt(rewardCountKey, 0)

    // The flag key is suffixed with the current period so it resets on its own
    fun isFlaggedToday(): Boolean {
        val todayHour = DateUtils.truncateToHour(TimeSync.getElapsedMillis())
        return PreferenceStore.getInstance().getBoolean(hasShownInfoKey + todayHour, false)
    }

    fun markToday() {
        PreferenceStore.getInstance().putLong(hasStampTodayKey, DateUtils.truncateToHour(TimeSync.getElapsedMillis()))
    }

    fun setStoredCount(count: Int) {
        PreferenceStore.getInstance().putInt(rewardCountKey, count)
    }

    fun setFlaggedToday() {
        val todayHour = DateUtils.truncateToHour(TimeSync.getElapsedMillis())
        PreferenceStore.getInstance().putBoolean(hasShownInfoKey + todayHour, true)
    }
}
