package app.ads

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.StartedApp
import app.task.RewardServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The new user's reward dialog RewardDialog2 (nothing in the code opens it; opened here as its neighbours are).
// The reward ad 2001 plays through the ad SDK stand-in on the activity the app tracks (AppLifecycleTracker).
@RunWith(RobolectricTestRunner::class)
class NoviceRewardDialogTest {

    @get:Rule val app = StartedApp()

    private fun idleUntil(done: () -> Boolean) {
        for (i in 1..300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    // The novice dialog: watch opens the popup dialog and plays ad 2001; the watched ad is reported as the new
    // user's task, the dialog closes and the follow-up dialog opens.
    @Test
    fun noviceDialogWatchPlaysTheAdThenReportsAndOpensTheFollowUp() {
        RewardServer(coins = 100, rewardVideoSlots = listOf(2001)).use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = RewardDialog2()
            dialog.show(activity.supportFragmentManager, "novice")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            dialog.binding.watchButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.supportFragmentManager.fragments.any { it is AdDialog })
            idleUntil { activity.supportFragmentManager.fragments.any { it is CountdownAdDialog } }

            // (a report that an earlier test's coroutine sends late may reach this server too)
            idleUntil { server.taskReports().any { it.slotid == 2001 } }
            assertTrue(server.taskReports().any { it.slotid == 2001 })
            assertTrue(activity.supportFragmentManager.fragments.any { it is CountdownAdDialog })
            assertFalse(dialog.isAdded)
        }
    }
}
