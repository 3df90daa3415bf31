package app.wallet

import app.net.TextServer
import app.net.awaitOnMain
import app.net.StartedApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

// Withdrawing one amount (PrePay) reports success and counts the balance when the server takes it, failure when
// it doesn't.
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
}
