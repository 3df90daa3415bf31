/*
 * Stores the novice-award day mode (3, 7 or 14), its start hour and a first-day flag in the
 * preference store, and caches the mode in memory. setDayMode must run before currentDayMode,
 * which throws otherwise. daysSinceStart then counts whole days from the stored start hour.
 */
package app.animdialog

import app.dayentry.NoviceAwardDbInitializer
import app.prefs.PrefsHolder
import app.util.AppContext
import app.util.ToastUtils
import com.b.w.mobile.ui.core.R
import app.util.DateUtils.truncateToHour
import app.util3.Strings
import java.util.concurrent.TimeUnit

object NoviceAwardPrefs {
    /**
     * Runs on first access of the object, so AppContext.context must already be set or this
     * throws.
     */
    init {
        NoviceAwardDbInitializer.initDatabase(AppContext.context!!)
    }

    val keyDayMode = Strings.StringDecoder.decode("", "")
    val keyStartTime = Strings.StringDecoder.decode("", "")
    val keyFirstDay = Strings.StringDecoder.decode("", "")
    val dayModes: List<Int> by lazy {
        listOf(3,
            7,
            14)
    }

    private var cachedDayMode: Int? = null

    // 1-based number of days since the day mode was chosen
    fun daysSinceStart(): Int {
        // Both ends are truncated to the hour. For example, a start at 10:00 on day 1 and now at
        // 09:00 on day 3 give 47 h, which floors to 1 day and returns 2. With no start stored, the
        // difference is 0 and the result is 1.
        val now = truncateToHour(System.currentTimeMillis())
        val daysDiff = (now - PrefsHolder.PreferenceStore.get()
            .getLong(keyStartTime, now)) / TimeUnit.DAYS.toMillis(1)
        return daysDiff.toInt() + 1
    }

    fun currentDayMode(): Int {
        if (cachedDayMode != null) return cachedDayMode!!
        if (!hasDayMode()) throw RuntimeException(Strings.StringDecoder.decode("", ""))
        cachedDayMode = PrefsHolder.PreferenceStore.get().getInt(keyDayMode, 3)
        return cachedDayMode!!
    }

    fun setDayMode(noviceAwardDayMode: Int) {
        if (!dayModes.contains(noviceAwardDayMode)) throw RuntimeException(Strings.StringDecoder.decode("", ""))
        // Once a mode is stored, the argument is ignored and the start time is kept, so only the
        // first call sets both.
        if (hasDayMode()) {
            cachedDayMode = PrefsHolder.PreferenceStore.get().getInt(keyDayMode, 0)
        } else {
            cachedDayMode = noviceAwardDayMode
            PrefsHolder.PreferenceStore.get().putInt(keyDayMode, noviceAwardDayMode)
            PrefsHolder.PreferenceStore.get().putLong(keyStartTime, truncateToHour(System.currentTimeMillis()))
        }
    }

    fun hasDayMode() = PrefsHolder.PreferenceStore.get().contains(keyDayMode)
    fun isFirstDay() = PrefsHolder.PreferenceStore.get().getBoolean(keyFirstDay, false)
    // Today's task takes no more ads for now: say so instead of counting another one
    fun showLimitTip() = ToastUtils.showResToast(R.string.novice_award_limit_tip)

    fun markFirstDay() { PrefsHolder.PreferenceStore.get().putBoolean(keyFirstDay, true) }
}
