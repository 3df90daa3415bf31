/*
 * Sends one prepay body through ApiHub under a decoded message name and collects the
 * CommonResponse flow. Errors go to WalletManager's WithdrawErrorHandler and responses to its
 * WithdrawResponseCollector, each built from the same listener and WithdrawItem.
 */
package app.wallet

import androidx.core.app.proto.PrePay
import androidx.core.app.proto.Response
import app.api.ApiHub
import app.config.buildResponseFlow
import app.util3.Strings
import app.wallet.WalletManager.WithdrawErrorHandler
import app.wallet.WalletManager.WithdrawResponseCollector
import kotlinx.coroutines.flow.catch

class PrePayRequest(
    private val body: PrePay.PrePayReq,
    private val withdrawCallback: (WithdrawListener)?,
    private val walletItemData: WithdrawItem
) {
    suspend fun run() {
        ApiHub.sendMessage(Strings.StringDecoder.decode("", "").toString(),body).buildResponseFlow(Response.CommonResponse::class.java).catch { e -> WithdrawErrorHandler(withdrawCallback,walletItemData).invoke(this,e)}.collect(
            WithdrawResponseCollector(withdrawCallback,walletItemData)
        )
    }
}
