/*
 * Checks CrosswordViewModel's counters after setConfig(LevelTimes(20, 20, 10, 5)). Each free try
 * moves currentIndex up one and freeTimes down one. useExtraTime refills freeTimes to 10 and
 * leaves extraTimes at 9. The level is kept in PreferenceStore, which is backed by MMKV before
 * each test, so a new instance reads it back.
 */
package crossword

import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrosswordViewModelTest {

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app, app.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("prefs", MMKV.MULTI_PROCESS_MODE))
    }

    @Test
    fun aRightAnswerSpendsATryAndMovesOnALevelAndARefillGivesTenTries() {
        val game = CrosswordViewModel(RuntimeEnvironment.getApplication())
        game.setConfig(LevelTimes(20, 20, 10, 5))
        assertEquals(1, game.currentIndex)
        assertEquals(10, game.freeTimes.value)

        game.useFreeTime()
        game.useFreeTime()
        assertEquals(3, game.currentIndex)
        assertEquals(8, game.freeTimes.value)

        game.useExtraTime()
        assertEquals(10, game.freeTimes.value)
        assertEquals(9, game.extraTimes.value)

        // the level reached is kept
        assertEquals(3, CrosswordViewModel(RuntimeEnvironment.getApplication()).currentIndex)
    }
}
