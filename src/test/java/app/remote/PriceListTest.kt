/*
 * Checks that AdError2 handles a failed fetch: a TextServer answers with a JSON value of 500, the
 * fail callback runs, and parseItems returns no items.
 */
package app.remote

import app.config.DataCallback
import app.net.TextServer
import app.net.awaitOnMain
import app.net.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriceListTest {

    @Test
    fun aFailedAnswerReachesTheErrorPathAndNothingIsCached() {
        val application = startApp()
        // {code: 500}: the answer's keys are hidden names (they decode to "")
        TextServer("""{"":500}""").use {
            val model = AdError2(application)
            var outcome = ""
            // The callback is registered before fetchData, and outcome stays empty until one of
            // its two methods runs.
            model.setHttpState(object : DataCallback<Unit> {
                override fun onSuccess(data: Unit?) { outcome = "success" }
                override fun fail() { outcome = "fail" }
            })

            model.fetchData()

            awaitOnMain { outcome.isNotEmpty() }
            assertEquals("fail", outcome)
            // After the failed fetch, parseItems gives an empty list, so nothing from the answer
            // was kept.
            assertEquals(emptyList<WeatherReport>(), model.parseItems())
        }
    }
}
