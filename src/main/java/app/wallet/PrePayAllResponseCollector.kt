/*
 * Handles each CommonResponse from the prepay-all flow. Codes 200 and 600076 raise the balance by
 * one, save it, clear the login count, log and then zero the rate, and report SUCCESS. Any other
 * code reports FAILED with the server's message.
 */
package app.wallet

import androidx.core.app.proto.Response
import app.account2.UserManager
import logging.Logger as Logging
import app.prefs.PrefsHolder
import app.util3.Strings
import app.wallet.WalletManager as CoinManager
import kotlinx.coroutines.flow.FlowCollector

class PrePayAllResponseCollector(
    private val withdrawCallback: OnWithdrawErrorListener?
) : FlowCollector<Response.CommonResponse> {
    override suspend fun emit(value: Response.CommonResponse) {
        handleResponse(value)
    }

    private fun handleResponse(response: Response.CommonResponse) {
        // Codes 200 and 600076 both count as a successful withdrawal
        if (response.code == 200 || response.code == 600076) {
            // The increment comes before the save, so the stored int matches the new flow value.
            CoinManager.balanceFlow.value ++
            PrefsHolder.PreferenceStore.get().putInt(Strings.StringDecoder.decode("", ""), CoinManager.balanceFlow.value)
            UserManager.removeLoginCount()
            val dd =(CoinManager.rateFlow.value as Int).toInt()
            Logging.Logger.loggerInstance.log("${Strings.StringDecoder.decode("", "")}$dd")
            // The rate is logged before it is zeroed, so the log shows the value it had before the
            // reset.
            CoinManager.rateFlow.value = 0
            withdrawCallback?.onWithdrawError(
                WithdrawErrorCode.SUCCESS,
                Strings.StringDecoder.decode("", "")
            )
        } else {
            withdrawCallback?.onWithdrawError(
                WithdrawErrorCode.FAILED,
                response.msg
            )
        }
    }
}
