package app.wallet

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.StartedApp
import app.prefs.PrefsHolder
import app.task.RewardServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The "watch 5 ads to claim" dialog, opened as the coin-task screen opens it (showWithdrawSheet): it shows the
// ads watched of five, and claiming before five plays the reward ad 2000 (through the ad SDK stand-in) and
// reports the watched ad as a task; with five watched, claiming hands the entry on to the screen. The reward-ad
// dialog of the widget screen keeps the same five-ad rule.
@RunWith(RobolectricTestRunner::class)
class WatchAdsDialogTest {

    @get:Rule val app = StartedApp()

    @Test
    fun claimingBeforeFiveAdsPlaysTheRewardAdAndReportsIt() {
        RewardServer(coins = 100, rewardVideoSlots = listOf(2000)).use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = RewardDialog()
            dialog.show(activity.supportFragmentManager, "watch_ads")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            assertEquals("0", dialog.binding.countText.text.toString())
            assertEquals("/5", dialog.binding.totalText.text.toString())

            dialog.binding.claimButton.performClick()
            for (i in 1..300) {
                if (server.taskReports().isNotEmpty()) break
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            assertEquals(listOf(2000), server.taskReports().map { it.slotid })
            assertTrue(dialog.isAdded)
        }
    }

    @Test
    fun withFiveAdsWatchedClaimingHandsTheEntryOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val claimed = mutableListOf<String>()
        val watchAds = RewardDialog()
        val widgetReward = RewardAdDialog()
        for (dialog in listOf(watchAds, widgetReward)) {
            dialog.delegate = object : WalletItemCallback {
                override fun onWalletItemSelected(walletItemData: WalletState?) { claimed += dialog.javaClass.simpleName }
            }
            // the count of watched ads, under its preference key; the key is a hidden string, one with the hour
            // mark that the watch-ads dialog sets, so it is put before each dialog reads it
            PrefsHolder.PreferenceStore.get().putInt("", 5)
            dialog.show(activity.supportFragmentManager, "watch_ads")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        assertEquals("5", watchAds.binding.countText.text.toString())

        watchAds.binding.claimButton.performClick()
        widgetReward.binding.claimButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("RewardDialog", "RewardAdDialog"), claimed)
        assertFalse(watchAds.isAdded || widgetReward.isAdded)
    }
}
