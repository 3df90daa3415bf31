/*
 * Hosts ProfileFragment in a bare, visible FragmentActivity after startApp, with WalletManager's
 * balance set to 0 first. After each click the main looper runs a second, so dialogs and field
 * updates have landed before the checks.
 */
package ui.reward

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.startApp
import app.wallet.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The profile page: help opens the level reward table; with no coins the coin button puts nothing
// into the cash-out field.
@RunWith(RobolectricTestRunner::class)
class ProfilePageTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun helpShowsTheLevelTableAndNoCoinsLeaveTheCashOutFieldEmpty() {
        startApp()
        // Set before the page is created, so the coin button later finds zero coins.
        WalletManager.balanceFlow.value = 0
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val page = ProfileFragment.newInstance()
        // commitNow adds the page synchronously, so its binding can be used straight after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()

        page.binding.tvHelp.performClick()
        idle()
        // The reward table dialog is looked up in the page's child fragment manager, not the
        // activity's.
        assertTrue(page.childFragmentManager.fragments.any { it is LevelRewardDialog && it.isAdded })

        page.binding.btnCoin.performClick()
        idle()
        assertEquals("", page.binding.etFeedback.text.toString())
    }
}
