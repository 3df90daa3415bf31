package app.wallet

import androidx.core.app.proto.Response.CommonResponse
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okio.ByteString.Companion.decodeBase64
import org.json.JSONObject
import app.prefs.PrefsHolder
import proto.ContentProto
import app.task.TaskManagerImpl
import app.util3.StringDecoder

object WalletManager {
    private val rateFlow = MutableStateFlow(0)
    private val adCountFlow = MutableSharedFlow<Int>()

    private suspend fun fetchWalletConfig() {
    }

    private suspend fun refreshWallet() {
    }

    fun launch(lifecycleScope : LifecycleCoroutineScope) {

        lifecycleScope.launch { InitialLoadLambda()(this)   }
        lifecycleScope.launch {  ConditionalRefreshLambda()(this)   }
        lifecycleScope.launch { SharedIntCollectorLambda()(this) }
        lifecycleScope.launch { StateIntCollectorLambda()(this)}
        lifecycleScope.launch {
            rateFlow.collect(RefreshCollector());
        }

    }

    class ResponseContentCollector : FlowCollector<CommonResponse> {
        override suspend fun emit(value: CommonResponse) {
            val content = ContentProto.ContentMessage.parseFrom(value.data.value.toByteArray())
            if (!content.content.isNullOrEmpty()) {
                val decoded = content.content.decodeBase64()?.utf8()
                PrefsHolder.getInstance().putString(StringDecoder.decode("", ""), decoded)
                JsonParser.parseList(decoded)
            }
        }

    }

    class ResponseErrorHandler {
        suspend operator fun invoke(collector: FlowCollector<CommonResponse>, cause: Throwable) {
            // Failures are swallowed.
        }

    }

    class ConfigCountCollector : FlowCollector<String> {

        override suspend fun emit(value: String) {
            val content = DocumentParser.parseDocument(value)?.data?.content?.run { JSONObject(this) }
            rateFlow.value = content?.getInt(StringDecoder.decode("", "")) ?: 0
        }

    }

    class RefreshCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            WalletManager.refreshWallet()
        }

    }

    class SharedIntCollectorLambda {
        suspend operator fun invoke(scope: CoroutineScope) {
            adCountFlow.collect(
                IntSettingCollector()
            )
        }

    }

    class ConditionalRefreshLambda {
        suspend operator fun invoke(scope: CoroutineScope) {
            if (!TaskManagerImpl.isFinished()) {
                WalletManager.refreshWallet()
            }
        }

    }

    class InitialLoadLambda {
        operator suspend fun invoke(scope: CoroutineScope) {
            WalletManager.fetchWalletConfig()
        }
    }

    class IntSettingCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            PrefsHolder.getInstance().putInt(StringDecoder.decode("", ""), value)
        }

    }

    class StateIntCollectorLambda {
        suspend operator fun invoke(scope: CoroutineScope) {
            rateFlow.collect(
                IntStoreCollector()
            )
        }

    }

    class IntStoreCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            PrefsHolder.getInstance().putInt(StringDecoder.decode("", ""), value)
        }

    }

}
