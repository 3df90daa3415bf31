/*
 * Checks that both ways of getting the ECPM level update what the app reads back. Computed
 * locally, a value of 10,000,000 gives level 3 at once, and getEcpmLevelValue then returns 3.
 * Asked of the server, the level arrives later as 0 and replaces the flow's value.
 */
package app.account2

import app.net.awaitOnMain
import app.net.startApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EcpmLevelTest {

    @Test
    fun theLevelWorkedOutLocallyOrGivenByTheServerIsTheOneTheAppReads() {
        startApp()
        AppServer.start().use {
            var local = -1
            UserManager.queryEcpmLevel(10_000_000, local = true) { local = it }
            // This is asserted without waiting, so the local callback must run before
            // queryEcpmLevel returns.
            assertEquals(3, local)
            assertEquals(3, UserManager.getEcpmLevelValue())

            // The stand-in server knows no level: its answer is level 0
            var fromServer = -1
            UserManager.queryEcpmLevel(10_000_000) { fromServer = it }
            // -1 marks no answer yet, so the wait ends on any level the callback delivers,
            // including 0.
            awaitOnMain { fromServer != -1 }
            assertEquals(0, fromServer)
            assertEquals(0, UserManager.getEcpmLevelFlow().value)
        }
    }
}
