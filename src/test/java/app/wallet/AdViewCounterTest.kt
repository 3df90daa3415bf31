package app.wallet

import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.response.TimeSync
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

// The withdraw page counts the ads watched today toward a tier's ad count: a count per day, spent by a
// withdrawal, never below zero.
@RunWith(RobolectricTestRunner::class)
class AdViewCounterTest {

    @Before
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        MMKV.initialize(application, application.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("wallet", MMKV.MULTI_PROCESS_MODE))
        PreferenceStore.delegate.clear()
    }

    // The server clock (TimeSync) reads the device clock less the offset it was synced with
    private fun setServerTime(time: Long) {
        val field = TimeSync::class.java.getDeclaredField("syncedAtMillis")
        field.isAccessible = true
        field.setLong(TimeSync, System.currentTimeMillis() - time)
    }

    private fun at(day: Int, hour: Int): Long = Calendar.getInstance().apply {
        set(2026, Calendar.MARCH, day, hour, 0, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun theCountIsPerDayAndAWithdrawalSpendsItDownToZero() {
        setServerTime(at(10, 9))
        AdViewCounter.incrementAdViewCount()
        AdViewCounter.incrementAdViewCount()
        setServerTime(at(10, 22))
        AdViewCounter.incrementAdViewCount()
        assertEquals(3, AdViewCounter.adViewCount)

        AdViewCounter.reduceAdViewCount(2)
        assertEquals(1, AdViewCounter.adViewCount)
        AdViewCounter.reduceAdViewCount(5)
        assertEquals(0, AdViewCounter.adViewCount)

        AdViewCounter.incrementAdViewCount()
        setServerTime(at(11, 8))
        assertEquals(0, AdViewCounter.adViewCount)
    }
}
