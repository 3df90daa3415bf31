package app.wallet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.net.RecordingServer
import app.net.TextServer
import app.net.awaitOnMain
import app.net.StartedApp
import appserver.AppServer
import androidx.core.app.proto.Response
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

// Withdrawing one amount (PrePay) reports success and counts the balance when the server takes it, failure when
// it doesn't. The server's wallet config becomes the first config, and with the app in front the user's info goes up
// after it; a config whose items are all null leaves none. An amount without its config is withdrawn all the same.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WalletServerJobsTest {

    // a withdrawal deletes its amount through RecordDaoImpl on a background coroutine, which fails (hidden SQL)
    @get:Rule val app = StartedApp()

    private fun withdrawOne(): WithdrawErrorCode {
        val item = WithdrawItem(0, 30, 30, "flag", 1, 0, false, false, false, false)
        var result: WithdrawErrorCode? = null
        WalletManager.withdraw(item, object : WithdrawListener {
            override fun onResult(withdrawErrorCode: WithdrawErrorCode, withdrawItemData: WithdrawItem) {
                result = withdrawErrorCode
            }
        })
        awaitOnMain { result != null }
        return result!!
    }

    @Test
    fun aTakenWithdrawalSucceedsAndCountsTheBalanceAFailedOneDoesNot() {
        val balance = WalletManager.balanceFlow.value
        AppServer.start().use {
            assertEquals(WithdrawErrorCode.SUCCESS, withdrawOne())
        }
        assertEquals(balance + 1, WalletManager.balanceFlow.value)

        TextServer("not a protobuf answer").use {
            assertEquals(WithdrawErrorCode.FAILED, withdrawOne())
        }
        assertEquals(balance + 1, WalletManager.balanceFlow.value)
    }

    // an amount without its additional config still goes out (with no flag); a flag that no amount has has no next one
    @Test
    fun anAmountWithoutItsConfigIsWithdrawnAndAnUnknownFlagHasNoNext() {
        var result: WithdrawErrorCode? = null
        AppServer.start().use {
            WithdrawViewModel(RuntimeEnvironment.getApplication()).withdraw(WalletState(3000, 1, null), object : WithdrawUiCallback {
                override fun onStatusChanged(withdrawErrorCode: WithdrawErrorCode, walletItemData: WalletState) {
                    result = withdrawErrorCode
                }
            })
            awaitOnMain { result != null }
        }
        assertEquals(WithdrawErrorCode.SUCCESS, result)

        val adapter = WithdrawAdapter(RuntimeEnvironment.getApplication(), null)
        adapter.setItems(listOf(WalletState(3000, 1, null), WalletState(8000, 1, null)))
        assertNull(adapter.takeNextAfterTag("none"))
    }

    private fun fetchConfig(content: String): RecordingServer =
        RecordingServer { 200 to Response.CommonResponse.newBuilder().setCode(200).setContent(content).build().toByteArray() }.also {
            var done = false
            GlobalScope.launch { WalletManager.fetchWalletConfig(); done = true }
            awaitOnMain { done }
        }

    @Test
    fun theServersWalletConfigIsTakenAndTheUserInfoGoesUpInFront() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        // the snapshot's hidden keys decode to "" here, so its items stand under ""
        fetchConfig("""{"":[{}]}""").use { server -> awaitOnMain { server.bodies.size == 2 } }
        assertNotNull(WalletManager.firstConfig)

        fetchConfig("""{"":[null]}""").close()
        assertNull(WalletManager.firstConfig)
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    }
}
