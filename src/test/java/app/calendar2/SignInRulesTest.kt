/*
 * Tests SignInManager's reward table and its day check, and the seven-day sign-in list that
 * CoinRewardRepository loads. Before each test MMKV is initialised and PreferenceStore is pointed
 * at a sign-in store, which is then cleared, so no test inherits signed days from another.
 */
package app.calendar2

import android.os.Looper
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {

    @Before
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        MMKV.initialize(application, application.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("sign_in", MMKV.MULTI_PROCESS_MODE))
        PreferenceStore.delegate.clear()
    }

    @Test
    fun theDailyAmountsStartHighAndTheirSumStaysUnderTheGoal() {
        val table = SignInManager.getRewardTable()
        // The table holds one entry more than CYCLE_DAYS.
        assertEquals(SignInManager.CYCLE_DAYS + 1, table.size)
        assertEquals(SignInManager.INITIAL_SCORE, SignInManager.getScoreForDay(0))
        assertEquals(382, SignInManager.getScoreForDay(1))
        assertTrue(table.values.all { it >= 1 })
        // each day gets a share of what is left, so the total approaches the goal from below
        assertTrue(table.values.sum() < SignInManager.TOTAL_SCORE)
        // The two bounds pin the sum to one of the 99 values from TOTAL_SCORE − 99 to TOTAL_SCORE
        // − 1.
        assertTrue(table.values.sum() > SignInManager.TOTAL_SCORE - 100)
    }

    @Test
    fun theChancesOfADayRenewOnTheNextCalendarDay() {
        val now = System.currentTimeMillis()
        assertFalse(SignInManager.isBeforeToday(now))
        // A time one MILLIS_PER_DAY before now is expected to count as before today, while now
        // itself is not.
        assertTrue(SignInManager.isBeforeToday(now - SignInManager.MILLIS_PER_DAY))
    }

    @Test
    fun theScreenShowsSevenDaysOfWhichTheFirstCanBeSigned() {
        val screen = CoinRewardRepository(RuntimeEnvironment.getApplication())
        screen.loadDays()
        // The looper is idled so that any work loadDays queued on the main thread has run before
        // days and tips are read.
        shadowOf(Looper.getMainLooper()).idle()

        val days = screen.days.value
        assertEquals((1..7).toList(), days.map { it.slot })
        // With the store just cleared nothing has been signed, so slot 1 has state 1 and the other
        // six have state 0.
        assertEquals(listOf(1, 0, 0, 0, 0, 0, 0), days.map { it.state })
        assertTrue(screen.tips.value.isNotEmpty())
    }
}
