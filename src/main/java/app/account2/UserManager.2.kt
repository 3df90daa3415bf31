/*
 * Keeps shared user state in two state flows and fills them from server responses. Each fetch
 * wraps a protobuf request with ApiHub.sendMessage, runs it through requestFlow as a
 * CommonResponse flow and hands every emitted response to a collector. Collectors act only on code
 * 200, parsing the payload bytes into the matching response type. The ecpm path stores the level,
 * clears the ad cache and then reports the level; the user-info path caches the raw bytes before
 * publishing the parsed object.
 */
package app.account2

import androidx.core.app.proto.El.GetEcpmLevelReq
import androidx.core.app.proto.El.GetEcpmLevelResp
import androidx.core.app.proto.GetMarketingRisk.GetMarketingReq
import androidx.core.app.proto.GetMarketingRisk.GetMarketingResp
import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.GetUinfo.GetUserInfoResp
import androidx.core.app.proto.Response.CommonResponse

import ads.action.Analytics

import app.ad.callback.AdLoader
import app.api.ApiHub
import app.app.config.buildResponseFlow
import app.app.config.requestFlow
import app.log.AppLogger
import app.prefs.PrefsHolder
import app.util3.Strings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch

object UserManager {
    /**
     * Stays null until UserInfoCollector parses a code 200 response.
     */
    val userInfo = MutableStateFlow<GetUinfo.GetUserInfoResp?>(null)
    /**
     * Holds 0 until a successful ecpm response sets it.
     */
    val ecpmLevel = MutableStateFlow(0)

    object MarketingRiskCollector : FlowCollector<CommonResponse> {
        override suspend fun emit(value: CommonResponse) {
            handleResponse(value)
        }

        // Any code other than 200 is ignored without logging.
        private suspend fun handleResponse(response: CommonResponse) {
            if (response.code == 200) {
                GetMarketingResp.parseFrom(response.data.value.toByteArray())
            }
        }
    }

    suspend fun fetchMarketingRisk(body: GetMarketingReq) {
        val requestBody = ApiHub.sendMessage(Strings.decode("", ""), body)
        val type = CommonResponse::class.java.buildResponseFlow()
        // The empty catch ends the flow on failure without logging.
        requestFlow("", "", type, requestBody, type)
            .catch {}
            .collect(MarketingRiskCollector)
    }

    object EcpmLevelCollector {
        /**
         * Each call builds a new collector, so every fetch keeps its own callback.
         */
        fun collector(onResult: ((Int) -> Unit)): FlowCollector<CommonResponse> {
            return FlowCollector { value -> handleResponse(value, onResult) }
        }

        private suspend fun handleResponse(
            response: CommonResponse,
            onResult: ((Int) -> Unit)
        ) {
            if (response.code == 200) {
                Analytics.trackEvent(Strings.decode("", ""))
                val resp = GetEcpmLevelResp.parseFrom(response.data.value.toByteArray())
                PrefsHolder.getInstance().putInt(Strings.decode("", ""), resp.level)
                ecpmLevel.value = resp.level
                AppLogger.debug(Strings.decode("", "") + resp.level)
                // Runs only after the new level is stored and published, so onResult sees the
                // updated ecpmLevel.
                AdLoader.getInstance().clearCache()
                onResult(resp.level)
            } else {
                AppLogger.error(Strings.decode("", "") + response.msg)
            }
        }
    }

    suspend fun fetchEcpmLevel(body: GetEcpmLevelReq, onResult: ((Int) -> Unit)) {
        val requestBody = ApiHub.sendMessage(Strings.decode("", ""), body)
        val type = CommonResponse::class.java.buildResponseFlow()
        // After a failure this logs at info, and onResult is never called.
        requestFlow("", "", type, requestBody, type)
            .catch { e -> AppLogger.info(Strings.decode("", "") + e) }
            .collect(EcpmLevelCollector.collector(onResult))
    }

    class UserInfoCollector(private val userInfoCallback: UserInfoCallback?) :
        FlowCollector<CommonResponse> {
        override suspend fun emit(value: CommonResponse) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: CommonResponse) {
            if (response.code == 200) {
                AppLogger.debug(Strings.decode("", ""))
                // The raw bytes are persisted before parsing, so if parseFrom throws, the stored
                // bytes change but userInfo keeps its old value.
                PrefsHolder.getInstance().putBytes(Strings.decode("", ""), response.data.value.toByteArray())
                userInfo.value = GetUserInfoResp.parseFrom(response.data.value.toByteArray())
                // The assertion holds because the value was just set to a parsed, non-null object.
                userInfoCallback?.onUserInfoLoaded(userInfo.value!!)
            } else {
                AppLogger.debug(Strings.decode("", ""))
                userInfoCallback?.onRefresh()
            }
        }
    }

    /**
     * Any thrown error is handled like a non-200 response: the callback is asked to refresh.
     */
    class UserInfoErrorHandler(private val userInfoCallback: UserInfoCallback?) {
        fun handle(e: Throwable) {
            userInfoCallback?.onRefresh()
        }
    }


}
