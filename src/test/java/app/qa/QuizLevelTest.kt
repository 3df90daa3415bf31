/*
 * Checks QaViewModel's level flow. The count starts at 1, and a passed level moves it to 2 and to
 * that level's question. A new view model then starts at the kept level. The preference store sits
 * on MMKV, and questions come from a DAO object set on PrepopulatedDbProvider.
 */
package app.qa

import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.quiz.PrepopulatedDbProvider
import app.quiz.QuestionAnswer
import app.quiz.QuestionAnswerDao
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
class QuizLevelTest {

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app, app.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("prefs", MMKV.MULTI_PROCESS_MODE))
        // The question database's name and SQL are hidden strings (empty), so Room can't build it here:
        // this bank answers the view model's lookup by level in its place.
        PrepopulatedDbProvider.dao = object : QuestionAnswerDao {
            // Each id yields one entry whose texts carry that id, for example id 2 gives "right
            // 2", so a check can tell which level was looked up.
            override fun findById(id: Int) = listOf(QuestionAnswer(id, "question $id", "right $id", "wrong $id"))
        }
    }

    /**
     * Waits up to five seconds for selectedConfigState to emit the entry of this level. Null
     * emissions and other levels are skipped, and a timeout throws TimeoutCancellationException.
     */
    private fun question(quiz: QaViewModel, level: Int) = runBlocking {
        withTimeout(5000) { quiz.selectedConfigState.first { it?.id == level } }!!
    }

    @Test
    fun aRightAnswerPassesTheLevelShowsTheNextQuestionAndTheLevelIsKept() {
        val quiz = QaViewModel(RuntimeEnvironment.getApplication())
        quiz.updateConfig(PassTimes(5))
        quiz.loadSelectedConfig()
        assertEquals(1, quiz.countState.value)
        assertEquals("question 1", question(quiz, 1).question)

        quiz.incrementPassCount()
        assertEquals(2, quiz.countState.value)
        assertEquals("right 2", question(quiz, 2).answerCorrect)

        // A fresh view model given the same PassTimes reads 2, so the passed level is kept beyond
        // the first instance.
        val again = QaViewModel(RuntimeEnvironment.getApplication())
        again.updateConfig(PassTimes(5))
        assertEquals(2, again.countState.value)
    }
}
