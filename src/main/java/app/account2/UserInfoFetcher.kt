/*
 * Sends a user-info request through ApiHub and turns the response flow into callback events.
 * UserInfoCollector receives each emitted response and UserInfoErrorHandler receives any exception
 * raised upstream, and both get the same optional callback.
 */
package app.account2

import androidx.core.app.proto.GetUinfo
import androidx.core.app.proto.Response
import app.api.ApiHub
import app.config.buildResponseFlow
import app.config.ProtoFactory
import app.account2.UserManager.UserInfoCollector
import app.account2.UserManager.UserInfoErrorHandler
import app.util3.Strings
import kotlinx.coroutines.flow.catch

internal class UserInfoFetcher(
    private val body: GetUinfo.GetUserInfoReq,
    private val userInfoCallback: UserInfoCallback?,
) {

    /**
     * Suspends until the response flow completes, so it must be called from a coroutine.
     */
    suspend fun fetch() {
        val request = ApiHub.sendMessage(Strings.decode("", ""), body)
        val responseType = ProtoFactory.create(Response.CommonResponse::class.java)
        buildResponseFlow("", "", responseType, request, responseType)
            .catch { UserInfoErrorHandler(userInfoCallback).handle(it) }
            .collect(UserInfoCollector(userInfoCallback))
    }
}
