package app.wallet

import kotlinx.coroutines.flow.FlowCollector

object StringNoOpCollector : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Do nothing with the received data
    }
}
