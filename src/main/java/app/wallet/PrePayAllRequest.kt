/*
 * Sends the prepay-all body through ApiHub under a decoded message name and turns the reply into a
 * CommonResponse flow. Upstream errors go to PrePayAllErrorHandler, and each response goes to
 * PrePayAllResponseCollector.
 */
package app.wallet

import androidx.core.app.proto.PrePayAll
import androidx.core.app.proto.Response
import app.api.ApiHub
import app.config.buildResponseFlow
import app.util3.Strings
import kotlinx.coroutines.flow.catch

class PrePayAllRequest(
    private val body: PrePayAll.PrePayAllReq,
    private val withdrawCallback: OnWithdrawErrorListener?
) {
    suspend fun run() {
        ApiHub.sendMessage(Strings.StringDecoder.decode("", "").toString(),body).buildResponseFlow(Response.CommonResponse::class.java).catch { e -> PrePayAllErrorHandler(withdrawCallback).invoke(this,e)}.collect(
            PrePayAllResponseCollector(withdrawCallback)
        )
    }
}
