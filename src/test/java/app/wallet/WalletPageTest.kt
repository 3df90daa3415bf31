package app.wallet

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.net.startApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

// The wallet page: its withdraw entries are listed by amount and the first one is picked; the tabs switch
// between the two lists; withdraw-all is on when something is earned; the message flipper turns over the page's messages; a tap on the background leaves.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WalletPageTest {

    @Test
    fun entriesListByAmountTabsSwitchAndTheBackgroundCloses() {
        startApp()
        AppServer.start().use {
            val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val binding = activity.binding

            val entries = ViewModelProvider(activity)[WalletStateViewModel::class.java]
            val small = WalletState(3000, 1, null)
            entries.state.value = listOf(WalletState(8000, 1, null), small)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, binding.withdrawList.adapter!!.itemCount)
            assertEquals("3000", binding.coins.text.toString())

            assertEquals(16, binding.messageFlipper.adapter.count)

            binding.ArticleBtn.performClick()
            assertEquals(View.GONE, binding.withdrawList.visibility)
            assertEquals(View.VISIBLE, binding.recycleList.visibility)
            binding.withdrawTab.performClick()
            assertEquals(View.VISIBLE, binding.withdrawList.visibility)
            assertEquals(View.GONE, binding.recycleList.visibility)

            // withdraw-all is on once there is something to withdraw
            val earned = WalletManager.adCountFlow.value
            WalletManager.adCountFlow.value = earned + 1
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(binding.btnWithdrawWholeCash.isEnabled)
            WalletManager.adCountFlow.value = earned

            binding.background.performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
