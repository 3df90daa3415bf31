/*
 * Checks that two kinds of server failure reach the caller's failure callback: an HTTP 200
 * protobuf answer whose common code is 500, and a bare HTTP 500. Each test starts a
 * RecordingServer for its use block, makes the call, then runs the main looper until a callback
 * writes the outcome.
 */
package app.config

import ad.splash.StrategyFetcher
import androidx.core.app.proto.Response
import app.account2.ActionCallback
import app.account2.UserManager
import app.net.RecordingServer
import app.net.awaitOnMain
import app.net.startApp
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseFlowTest {

    @Test
    fun anAnswerWithANonSuccessCodeReachesTheCallersFailurePath() {
        startApp()
        RecordingServer { 200 to Response.CommonResponse.newBuilder().setCode(500).setMsg("busy").build().toByteArray() }.use {
            // Empty means no callback has run yet, and the two callbacks write different words, so
            // the assertion tells which path ran.
            var outcome = ""
            StrategyFetcher.fetchStrategy({ outcome = "applied" }, { outcome = "failed" })

            awaitOnMain { outcome.isNotEmpty() }
            assertEquals("failed", outcome)
        }
    }

    @Test
    fun aFailedHttpAnswerReachesTheCallersErrorPath() {
        startApp()
        RecordingServer { 500 to ByteArray(0) }.use {
            var outcome = ""
            UserManager.login(MainScope(), 1, "wx-code", object : ActionCallback {
                override fun onConfirm() { outcome = "signed in" }
                override fun onDismiss2() { outcome = "failed" }
                // Only onConfirm and onDismiss2 set the outcome, so an answer routed to onError or
                // onRetry leaves it empty and awaitOnMain fails with "timed out".
                override fun onError() {}
                override fun onRetry() {}
            })

            awaitOnMain { outcome.isNotEmpty() }
            assertEquals("failed", outcome)
        }
    }
}
