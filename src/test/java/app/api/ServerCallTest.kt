/*
 * Sends one signed UserVipInfo request through ApiSigner to the local AppServer and reads the
 * answer back as a CommonResponse flow. The request carries only the common params with the
 * package name. The test expects code 200 and a payload that parses as a UserVipInfoResp with user
 * type 0 and expire time 0.
 */
package app.api

import androidx.core.app.proto.Common
import androidx.core.app.proto.Response
import androidx.core.app.proto.UserVipInfo
import app.config.buildResponseFlow
import app.util.AppContextHolder
import appserver.AppServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServerCallTest {

    @Test
    fun signedRequestGoesToTheServerThatTestBaseUrlNamesAndItsAnswerParses() {
        val context = RuntimeEnvironment.getApplication()
        AppContextHolder.init(context)
        AppServer.start().use {
            val request = UserVipInfo.UserVipInfoReq.newBuilder()
                .setCommon(Common.CommonParams.newBuilder().setPkgname(context.packageName))
                .build()

            val answer = runBlocking {
                // first() takes the first answer the flow emits; a flow that completes without one
                // throws here.
                ApiSigner.sendMessage("", request).buildResponseFlow(Response.CommonResponse::class.java).first()
            }

            assertEquals(200, answer.code)
            // The response's data field carries the bytes of the specific answer, which are parsed
            // a second time as UserVipInfoResp.
            val vip = UserVipInfo.UserVipInfoResp.parseFrom(answer.data.value)
            assertEquals(0, vip.userType)
            assertEquals(0L, vip.expireTime)
        }
    }
}
