package app.wallet

import android.os.Looper
import app.browser.BrowserActivity
import android.view.View
import app.net.StartedApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

// The coin withdraw page: tasks open in the browser; close leaves. Its amounts list by weight, and the first is
// picked. (Coins won show the variant's coin dialog; RewardAdDialog3 parses a hidden colour, so it can't show.)
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CoinWithdrawTest {

    @get:Rule val app = StartedApp()

    @Test
    fun tasksOpenAndCloseLeaves() {
        AppServer.start().use {
            val activity = Robolectric.buildActivity(CoinWithdrawActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            activity.binding.taskButton.performClick()
            assertEquals(BrowserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            activity.binding.closeButton.performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun theAmountsListByWeightAndTheFirstIsPicked() {
        AppServer.start().use {
            WalletManager.rateFlow.value = 100
            val activity = Robolectric.buildActivity(CoinWithdrawActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val light = WithdrawItem(0, 30, 30, "b", 1, 0, false, false, false, false)
            val heavy = WithdrawItem(0, 500, 500, "a", 2, 0, false, false, false, false)
            // what the withdraw-item table would deliver (its name is a hidden string, so Room can't)
            runBlocking { ListSortCollector(activity).emit(listOf(heavy, light)) }
            assertEquals(listOf(light, heavy), activity.coinAdapter.items)
            // the picked amount is the light one, which the balance covers: no tip
            assertEquals(View.GONE, activity.binding.tipView.visibility)
        }
    }
}
