package app.ads

import androidx.core.app.proto.FirstTask
import app.net.awaitOnMain
import app.net.startApp
import app.prefs.PreferenceStore
import app.task.RewardServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The first-task manager asks the server whether the user is still new: a user counts as new until the server
// says otherwise, and the answer is kept for the screens that read it.
@RunWith(RobolectricTestRunner::class)
class FirstTaskStatusTest {

    @Test
    fun theServerSStatusDecidesWhetherTheUserIsNew() {
        startApp()
        PreferenceStore.delegate.clear()
        assertTrue(FirstTaskManager.instance.isNovice())

        RewardServer(0, answer = FirstTask.GetFirstTaskStatusResp.newBuilder().setStatus(0).build()).use {
            FirstTaskManager.start()
            awaitOnMain { !FirstTaskManager.instance.isNovice() }
        }
        RewardServer(0, answer = FirstTask.GetFirstTaskStatusResp.newBuilder().setStatus(1).build()).use {
            FirstTaskManager.start()
            awaitOnMain { FirstTaskManager.instance.isNovice() }
        }
    }
}
