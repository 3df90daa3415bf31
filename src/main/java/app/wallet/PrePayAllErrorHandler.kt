/*
 * When the prepay-all flow fails, reports FAILED with a decoded message to the optional listener;
 * the collector and the throwable are unused.
 */
package app.wallet

import androidx.core.app.proto.Response
import app.util3.Strings
import kotlinx.coroutines.flow.FlowCollector

class PrePayAllErrorHandler(
    private val withdrawCallback: OnWithdrawErrorListener?
) {
    suspend operator fun invoke(
        collector: FlowCollector<Response.CommonResponse>,
        e: Throwable
    ) {
        withdrawCallback?.onWithdrawError(
            WithdrawErrorCode.FAILED,
            Strings.StringDecoder.decode("", "")
        )
    }
}
