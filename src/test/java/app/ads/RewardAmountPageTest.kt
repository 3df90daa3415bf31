package app.ads

import ZalriTec.AdConfig
import ZalriTec.AdRecord
import ZalriTec.AdSlot2
import ZalriTec.ParallelConfig
import adsdk.platform.BaseAdLauncher
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.StartedApp
import app.task.RewardServer
import app.task.dropLoadedStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The reward amount page (nothing in the code opens it; the popup factory picks it only under a hidden package
// name): after its short delay it shows the card ad 1042 (a Kuaishou feed ad through the SDK stand-in), and its
// download button closes it. (Its logo opens the reward ad behind the pre-ad loading dialog, which gets its
// LayoutInflater by a hidden service name, so that part can't run.)
@RunWith(RobolectricTestRunner::class)
class RewardAmountPageTest {

    @get:Rule val app = StartedApp()

    @Test
    fun showsTheCardAdAndDownloadClosesThePage() {
        RewardServer(coins = 100, rewardVideoSlots = listOf(1042)).use {
            // slot 1042 as a feed ad rather than a reward video
            BaseAdLauncher.instance.strategyConfig = AdConfig(mapOf(5 to "ks-app"), listOf(5),
                listOf(AdSlot2(1042, "", 1, 0, null, ParallelConfig(1, 0, listOf(AdRecord(5, "4500", "500", 0, 1, null))), null)))
            dropLoadedStrategy()

            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val page = AdPage()
            page.show(activity.supportFragmentManager, "reward_amount")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(0, page.binding.adCard.childCount)

            for (i in 1..300) {
                if (page.binding.adCard.childCount > 0) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            assertEquals(1, page.binding.adCard.childCount)

            page.binding.downloadButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(page.isAdded)
        }
    }
}
