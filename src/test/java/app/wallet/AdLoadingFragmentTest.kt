package app.wallet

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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The ad-loading confirm dialog, opened as the coin-task screen opens it (newInstance(1) with its listener): after
// its short delay it shows the banner ad 1040 (a Kuaishou feed ad through the SDK stand-in), and its close button
// hands back to the screen (cancel), its icon to the sign-in (confirm).
@RunWith(RobolectricTestRunner::class)
class AdLoadingFragmentTest {

    @get:Rule val app = StartedApp()

    @Test
    fun showsTheBannerAdAndPassesCloseAndConfirmOn() {
        RewardServer(coins = 100, rewardVideoSlots = listOf(1040)).use {
            // slot 1040 as a feed/banner ad rather than a reward video
            BaseAdLauncher.instance.strategyConfig = AdConfig(mapOf(5 to "ks-app"), listOf(5),
                listOf(AdSlot2(1040, "", 1, 0, null, ParallelConfig(1, 0, listOf(AdRecord(5, "4500", "500", 0, 1, null))), null)))
            dropLoadedStrategy()

            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val actions = mutableListOf<String>()
            val dialog = AdLoadingFragment().newInstance(1)
            dialog.setListener(object : AdLoadingFragment.ActionListener {
                override fun onConfirm() { actions += "confirm" }
                override fun cancel() { actions += "cancel" }
            })
            dialog.show(activity.supportFragmentManager, "ad_loading")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(0, dialog.binding.adContainer.childCount)

            for (i in 1..300) {
                if (dialog.binding.adContainer.childCount > 0) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            assertEquals(1, dialog.binding.adContainer.childCount)

            dialog.binding.closeButton.performClick()
            dialog.binding.iconView.performClick()
            assertEquals(listOf("cancel", "confirm"), actions)
        }
    }
}
