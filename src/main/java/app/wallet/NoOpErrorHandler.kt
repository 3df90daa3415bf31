/*
 * Error handler that ignores any throwable, so the failing flow ends without emitting anything.
 */
package app.wallet

import androidx.core.app.proto.Response
import kotlinx.coroutines.flow.FlowCollector

class NoOpErrorHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Response.CommonResponse>,
        e: Throwable
    ) {
        // Do nothing for error handling
    }
}
