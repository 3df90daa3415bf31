package app.ads.overlay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.StartedApp
import app.task.RewardServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The invisible loader: it plays the reward ad 2000 at once (through the ad SDK stand-in), reports its task, and
// when the server has granted the coins it gives way to the coin-task reward dialog (createCoinTaskFragment).
@RunWith(RobolectricTestRunner::class)
class TaskAdLoaderTest {

    @get:Rule val app = StartedApp()

    @Test
    fun theLoaderPlaysTheAdAndHandsOverToTheRewardDialog() {
        RewardServer(coins = 300, rewardVideoSlots = listOf(2000)).use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val loader = RewardAdDialog3.newInstance("task_2")
            loader.show(activity.supportFragmentManager, "loader")
            repeat(500) {
                if (activity.supportFragmentManager.fragments.any { it is RewardAdDialog }) return@repeat
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }

            assertEquals(listOf(RewardAdDialog::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
            assertFalse(loader.isAdded)
            assertEquals(listOf("task_2"), server.taskReports().map { it.taskNo })
        }
    }
}
