package app.daily

import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.response.TimeSync
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

// The daily stamp dialog lets the ad stamp a day once: "stamped today" holds for the rest of that day.
@RunWith(RobolectricTestRunner::class)
class StampPrefsTest {

    @Before
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        MMKV.initialize(application, application.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("stamps", MMKV.MULTI_PROCESS_MODE))
        PreferenceStore.delegate.clear()
    }

    // The server clock (TimeSync) reads the device clock less the offset it was synced with
    private fun setServerTime(time: Long) {
        val field = TimeSync::class.java.getDeclaredField("syncedAtMillis")
        field.isAccessible = true
        field.setLong(TimeSync, System.currentTimeMillis() - time)
    }

    private fun at(day: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(2026, Calendar.MARCH, day, hour, minute, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun aStampHoldsForTheRestOfTheDayAndNotTheNext() {
        setServerTime(at(10, 9, 15))
        assertFalse(StampPrefs.hasStampToday())

        StampPrefs.markToday()
        assertTrue(StampPrefs.hasStampToday())

        setServerTime(at(10, 11, 40))
        assertTrue(StampPrefs.hasStampToday())
        setServerTime(at(10, 23, 59))
        assertTrue(StampPrefs.hasStampToday())

        setServerTime(at(11, 0, 5))
        assertFalse(StampPrefs.hasStampToday())
    }
}
