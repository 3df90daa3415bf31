/*
 * Tests CrosswordViewModel's paging of levels in tens. In-memory DAOs are put into
 * DictionaryLoader, so the idiom shown can be matched to its level id. setConfig and useFreeTime
 * move the current level. page() then reloads and waits until the choices flow yields the new page
 * before it reads levels.
 */
package crossword

import app.dao.DictionaryLoader
import app.dao.IdiomDao
import app.dao.IdiomEntity
import app.dao.WordDao
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrosswordLevelPageTest {

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app, app.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("prefs", MMKV.MULTI_PROCESS_MODE))
        // The idiom and word databases have hidden names and SQL (empty), so Room can't build them here:
        // these two banks answer the view model's lookups in their place.
        DictionaryLoader.idiomDao = object : IdiomDao {
            override fun findById(id: Int) = listOf(IdiomEntity(id, "first$id", "second$id"))
        }
        DictionaryLoader.wordDao = object : WordDao {
            override fun findWordById(id: Int) = listOf<String?>("word$id")
        }
    }

    /**
     * Setting choices to null first makes first { it != null } wait for this loadPage's result,
     * not the previous page's. withTimeout turns a page that never loads into a failure after 5 s
     * instead of a hang.
     */
    private fun page(game: CrosswordViewModel) = runBlocking {
        game.choices.value = null
        game.loadPage()
        withTimeout(5000) { game.choices.first { it != null } }
        game.levels.value!!
    }

    @Test
    fun theLevelPageOfTenShowsTheCurrentLevelEveryFifthRewardedAndTheNextPageStartsAfterTheTenth() {
        val game = CrosswordViewModel(RuntimeEnvironment.getApplication())
        game.setConfig(LevelTimes(20, 20, 10, 5))
        // Nine right answers take the game from level 1 to level 10, the last level of the first
        // page, as the status check below confirms.
        repeat(9) { game.useFreeTime() }

        val levels = page(game)
        assertEquals((1..10).toList(), levels.map { it.level })
        assertEquals(List(9) { LevelStatus.ANSWERED } + LevelStatus.CURRENT, levels.map { it.status })
        assertEquals(listOf(5, 10), levels.filter { it.reward }.map { it.level })
        // The idiom shown belongs to the current level: the fake DAO builds first10/second10 from
        // id 10.
        assertEquals(Pair("first10", "second10"), game.idiom.value)
        assertEquals(4, game.choices.value!!.size)

        // One more answer reaches level 11, so the next load gives the page 11..20.
        game.useFreeTime()
        val next = page(game)
        assertEquals((11..20).toList(), next.map { it.level })
        assertEquals(LevelStatus.CURRENT, next.first().status)
        assertEquals(Pair("first11", "second11"), game.idiom.value)
    }
}
