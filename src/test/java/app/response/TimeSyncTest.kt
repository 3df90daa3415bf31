package app.response

import android.os.Looper
import app.net.TextServer
import app.net.awaitOnMain
import app.net.startApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class TimeSyncTest {

    @Test
    fun theServerTimeBecomesTheAppClock() {
        startApp()
        // The answer's keys are hidden names (they decode to ""): {code/msg: …, data: {timestamp: seconds}}
        TextServer("""{"":{"":1700000000}}""").use {
            TimeSync.instance.fetchIfStale(true)

            awaitOnMain { abs(TimeSync.getElapsedMillis() - 1_700_000_000_000L) < 60_000 }
        }
        // an answer that can't be read keeps the synced clock
        TextServer("[]").use { server ->
            TimeSync.instance.fetchIfStale(true)
            awaitOnMain { server.bodies.isNotEmpty() }
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(abs(TimeSync.getElapsedMillis() - 1_700_000_000_000L) < 60_000)
        }
    }
}
