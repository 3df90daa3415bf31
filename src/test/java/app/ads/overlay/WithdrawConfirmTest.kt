/*
 * Each withdraw test opens WithdrawDialog in a fresh activity, clicks confirm and waits until the
 * dialog has removed itself. It then compares WalletManager's rateFlow and balanceFlow with the
 * values they held before. The server's answer decides the outcome. AppServer's answer clears
 * rateFlow from 5000 to 0 and raises balanceFlow by one. A TextServer reply that is not a protobuf
 * leaves both as they were. The help test needs no server.
 */
package app.ads.overlay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.TextServer
import app.net.awaitOnMain
import app.net.StartedApp
import app.wallet.WalletManager
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

// The withdraw confirm: confirm sends the withdraw-all request (PrePayAll). When the server takes it, the
// balance counts one more withdrawal and the withdrawn coins are gone; when it fails, the coins stay. Either
// way the dialog closes. Help opens the reward level table.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WithdrawConfirmTest {

    @get:Rule val app = StartedApp()

    private fun confirmWithdrawAll(): WithdrawDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WithdrawDialog()
        dialog.show(activity.supportFragmentManager, "withdraw")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.confirmButton.performClick()
        // awaitOnMain keeps checking until the dialog is no longer added, so callers read the
        // wallet flows only after it has closed.
        awaitOnMain { !dialog.isAdded }
        return dialog
    }

    @Test
    fun aTakenWithdrawalSpendsTheCoinsAndCountsTheBalance() {
        // The flows belong to WalletManager and keep values between tests, so rate is set to a
        // known 5000 and balance is captured before the call.
        WalletManager.rateFlow.value = 5000
        val balance = WalletManager.balanceFlow.value
        // The server lives only inside use, so it is closed once the dialog has gone and before
        // the assertions run.
        AppServer.start().use { confirmWithdrawAll() }
        assertEquals(0, WalletManager.rateFlow.value)
        assertEquals(balance + 1, WalletManager.balanceFlow.value)
    }

    @Test
    fun aFailedWithdrawalKeepsTheCoins() {
        WalletManager.rateFlow.value = 5000
        val balance = WalletManager.balanceFlow.value
        // A reply that cannot be parsed counts as a failed withdrawal, so the rate stays 5000 and
        // the balance does not change.
        TextServer("not a protobuf answer").use { confirmWithdrawAll() }
        assertEquals(5000, WalletManager.rateFlow.value)
        assertEquals(balance, WalletManager.balanceFlow.value)
    }

    @Test
    fun helpOpensTheRewardLevelTable() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WithdrawDialog()
        dialog.show(activity.supportFragmentManager, "withdraw")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.helpView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Help dismisses the withdraw dialog and leaves an added ListDialogFragment in its place.
        assertFalse(dialog.isAdded)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ListDialogFragment && it.isAdded })
    }
}
