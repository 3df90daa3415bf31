/*
 * Handles the outcome of a withdrawal request and routes task records to background work.
 * WithdrawResponseCollector receives each CommonResponse from a flow. On success it increments
 * balanceFlow and saves the new value. It then reports SUCCESS or FAILED to the optional listener
 * and may launch deletion of the withdraw item on Dispatchers.IO. WithdrawErrorHandler reports
 * FAILED when the flow throws, and LifecycleEventHandler picks one of two jobs by task position.
 */
package app.wallet

import androidx.core.app.proto.Response
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.lifecycleScopeOf
import app.reward.task.TaskRecord
import app.util3.PrefsHolder
import app.util3.Strings
import com.b.w.mobile.ui.core.currentVariant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WalletManager {

    class WithdrawResponseCollector(
        private val withdrawCallback: WithdrawListener?,
        private val walletItemData: WithdrawItem
    ) : FlowCollector<Response.CommonResponse> {

        /**
         * Flow collection and direct calls share one path by delegating to handleResponse.
         */
        override suspend fun emit(value: Response.CommonResponse) = handleResponse(value)

        suspend fun handleResponse(response: Response.CommonResponse) {
            // 提现相关逻辑
            when (response.code) {
                // Both codes count as success, so a response with code 600076 increments the
                // counter exactly as 200 does.
                200, 600076 -> {
                    balanceFlow.value++
                    PrefsHolder.PreferenceStore.prefs().putInt(Strings.StringDecoder.decode("", ""), balanceFlow.value)
                    // The listener is told before the deletion is launched, and the deletion runs
                    // asynchronously, so the row may still exist when onResult returns.
                    withdrawCallback?.onResult(WithdrawErrorCode.SUCCESS, walletItemData)
                    // When the variant matches, only novice items with cash 30 are deleted; a
                    // novice item with cash 10 is kept. Otherwise every item is deleted.
                    if (currentVariant() ==  Strings.StringDecoder.decode("", "")){
                        if (walletItemData.novice && walletItemData.cash == 30){
                            ProcessLifecycleOwner.get().let { it.lifecycleScopeOf(it) }.launch(Dispatchers.IO) {
                                ItemRepository.recordDao().delete(walletItemData)
                            }
                        }
                    }else{
                        ProcessLifecycleOwner.get().let { it.lifecycleScopeOf(it) }.launch(Dispatchers.IO) {
                            ItemRepository.recordDao().delete(walletItemData)
                        }
                    }
                }
                else -> {
                    // Failure leaves balanceFlow and the stored preference untouched.
                    withdrawCallback?.onResult(WithdrawErrorCode.FAILED, walletItemData)
                    if (currentVariant() ==  Strings.StringDecoder.decode("", "")){
                        if (walletItemData.novice && walletItemData.cash == 30){
                            ProcessLifecycleOwner.get().let { it.lifecycleScopeOf(it) }.launch(Dispatchers.IO) {
                                ItemRepository.recordDao().delete(walletItemData)
                            }
                        }
                    }else{
                        ProcessLifecycleOwner.get().let { it.lifecycleScopeOf(it) }.launch(Dispatchers.IO) {
                            ItemRepository.recordDao().delete(walletItemData)
                        }
                    }
                }
            }
        }
    }

    class WithdrawErrorHandler(
        private val withdrawCallback: WithdrawListener?,
        private val walletItemData: WithdrawItem
    ) {
        /**
         * The result is FAILED whatever the throwable is, so the listener gets the same code as
         * for a non-success response.
         */
        suspend fun invoke(collector: FlowCollector<Response.CommonResponse>, e: Throwable) {
            withdrawCallback?.onResult(WithdrawErrorCode.FAILED, walletItemData)
        }
    }

    object LifecycleEventHandler : (TaskRecord) -> Unit {
        override fun invoke(taskRecord: TaskRecord) {
            // The checks run in order and at most one job launches; a position matching neither
            // does nothing.
            if (taskRecord.taskPosition == Strings.StringDecoder.decode("", "")) {
                ProcessLifecycleOwner.get()
                    .let { it.lifecycleScopeOf(it) }
                    .launch(Dispatchers.IO) { RunInsertPagesJob() }
            } else if (taskRecord.taskPosition == Strings.StringDecoder.decode("", "")) {
                ProcessLifecycleOwner.get()
                    .let { it.lifecycleScopeOf(it) }
                    .launch(Dispatchers.IO) { instance.fetchPaymentPolicy(InsertAltPagesCallback()) }
            }
        }
    }
}
