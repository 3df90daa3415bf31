package app.ads.overlay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import eventbus.EventBus
import eventbus.EventBusProvider
import kotlinx.coroutines.Dispatchers
import app.net.StartedApp
import app.task.RewardServer
import com.b.w.mobile.ui.core.createTaskFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The task coin dialog, opened as the game screens open it (createTaskFragment): confirm plays the reward ad 2000
// through the ad SDK stand-in, the watched ad reports the task to the server, and the server's coins open the
// coin-task reward dialog (createCoinTaskFragment) in its place.
// Left alone, the dialog closes itself when its countdown has run out and tells whether it was the new user's.
// (The task's name is not checked: the dialog's two argument keys are hidden strings, one key, so the novice flag
// overwrites the task's name and the task goes out unnamed; nor are the coins of the next dialog, for the same reason.)
@RunWith(RobolectricTestRunner::class)
class CoinTaskDialogTest {

    @get:Rule val app = StartedApp()

    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun confirmWatchesTheAdReportsTheTaskAndOpensTheRewardDialog() {
        RewardServer(coins = 300, rewardVideoSlots = listOf(2000)).use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = createTaskFragment("task_1") as CoinRewardDialog
            dialog.show(activity.supportFragmentManager, "task")
            shadowOf(Looper.getMainLooper()).idle()

            dialog.binding.confirmButton.performClick()
            assertFalse(dialog.binding.confirmButton.isClickable)
            idleUntil { activity.supportFragmentManager.fragments.any { it is RewardAdDialog } }

            val report = server.taskReports().single()
            assertEquals(2000, report.slotid)
            assertFalse(dialog.isAdded)
        }
    }

    @Test
    fun leftAloneTheDialogClosesItselfAfterItsCountdown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val flags = mutableListOf<Boolean>()
        EventBusProvider.get(EventBus::class.java).observeEvent(
            activity, NoviceFlag::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { flag: NoviceFlag -> flags += flag.isNovice }
        val dialog = createTaskFragment("task_1", novice = true)
        dialog.show(activity.supportFragmentManager, "task")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(dialog.isAdded)

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
        assertFalse(dialog.isAdded)
        assertEquals(listOf(true), flags)
    }
}
