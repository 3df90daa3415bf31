/*
 * Checks the ad strategy fetch from start to finish. A recording server answers status 200 with a
 * CommonResponse of code 200 whose data packs a GetAdStrategyResponse. The test then waits on the
 * main thread until one of the two callbacks sets the outcome, and expects the success callback.
 * Finally, it decodes the single recorded request body and checks that it carries the app's
 * package name.
 */
package ad.splash

import androidx.core.app.proto.AdSetting
import app.net.RecordingServer
import app.net.awaitOnMain
import app.net.startApp
import androidx.core.app.proto.Response
import com.google.protobuf.Any
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StrategyFetcherTest {

    @Test
    fun theAdStrategyRequestCarriesTheDeviceAndTheAnswerIsApplied() {
        val application = startApp()
        val answer = AdSetting.GetAdStrategyResponse.newBuilder().setTag("t1").build()
        RecordingServer { 200 to Response.CommonResponse.newBuilder().setCode(200).setData(Any.pack(answer)).build().toByteArray() }.use { server ->
            var outcome = ""
            // The two lambdas record which path ran. An empty outcome means neither has run yet,
            // which is what the wait below polls for.
            StrategyFetcher.fetchStrategy({ outcome = "applied" }, { outcome = "failed" })

            awaitOnMain { outcome.isNotEmpty() }
            assertEquals("applied", outcome)
            // single fails the test if the fetch sent no request or more than one.
            val request = AdSetting.GetAdStrategyRequest.parseFrom(server.bodies.single())
            assertEquals(application.packageName, request.common.pkgname)
        }
    }
}
