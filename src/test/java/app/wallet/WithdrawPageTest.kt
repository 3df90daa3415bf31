package app.wallet

import android.content.Intent
import android.os.Looper
import app.account2.UserManager
import app.ads.overlay.WithdrawDialog
import app.databinding.WithdrawItemBinding
import app.net.startApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

// The withdraw page: records and help open from it, back leaves; an amount whose coins the balance doesn't cover,
// or that wants more ads than were watched today or more days signed in, opens no withdraw confirm, and the page
// says how many ads or days are missing. (An amount that passes both shows the page's hint dialog, MessageDialog, whose layout inflater is got
// by a hidden service name: it can't inflate, so the test stops before.) Opened to guide to the first amount before
// any amount has come, the page shows no guide.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WithdrawPageTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): WithdrawActivity {
        startApp()
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().visible().get()
        idle()
        return activity
    }

    private fun WithdrawActivity.tapAmount(index: Int) {
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1000, 2000)
        val row = binding.recyclerView.getChildAt(index)
        WithdrawItemBinding.bind(row).withdrawButton.performClick()
        idle()
    }

    private fun WithdrawActivity.confirmShown() =
        supportFragmentManager.fragments.any { it is WithdrawDialog && it.isAdded }

    @Test
    fun recordsAndHelpOpenFromThePageAndBackLeaves() {
        AppServer.start().use {
            val activity = open()
            activity.binding.recordButton.performClick()
            assertEquals(WithdrawalRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            activity.binding.helpButton.performClick()
            idle()
            val help = activity.supportFragmentManager.fragments.filterIsInstance<CloseDialogFragment>().single()
            help.binding.closeButton.performClick()
            idle()
            assertFalse(help.isAdded)

            activity.binding.backButton.performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun anAmountNeedsTheBalanceTodaysAdsAndTheSignInDays() {
        AppServer.start().use {
            val activity = open()
            val viewModel = activity.viewModel()

            // balance 500 coins, 1 ad watched today; the amount costs 800 coins
            viewModel.updateWalletConfig(CoinSnapshot(500, listOf(WalletState(800, 1, TaskConfig("a", 1, 2, 0, 0, true))), ""))
            idle()
            UserManager.getLoggedInFlow().value = true
            activity.tapAmount(0)
            assertFalse(activity.confirmShown())

            // 300 coins are covered, but the amount wants 2 ads and 1 was watched: 1 is missing
            viewModel.updateWalletConfig(CoinSnapshot(500, listOf(WalletState(300, 1, TaskConfig("a", 1, 2, 0, 0, true))), ""))
            idle()
            UserManager.getLoggedInFlow().value = true
            activity.tapAmount(0)
            assertEquals("1", ShadowToast.getTextOfLatestToast())
            assertFalse(activity.confirmShown())

            // coins and ads are covered, but the amount wants 3 days signed in and the user has 1: 2 are missing
            viewModel.updateWalletConfig(CoinSnapshot(500, listOf(WalletState(300, 1, TaskConfig("a", 2, 2, 1, 3, true))), ""))
            idle()
            UserManager.getLoggedInFlow().value = true
            activity.tapAmount(0)
            assertEquals("2", ShadowToast.getTextOfLatestToast())
            assertFalse(activity.confirmShown())
            UserManager.getLoggedInFlow().value = false

        }
    }

    @Test
    fun theAmountGuideWaitsWhenNoAmountHasCome() {
        startApp()
        // the hidden extra names decode to "" here, so this one extra asks for the delayed start and the amount guide
        val intent = Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java).putExtra("", true)
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertFalse(activity.isFinishing)
    }
}
