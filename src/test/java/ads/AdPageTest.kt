package ads

import app.net.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The ad page (declared in the manifest; nothing starts it) shows the reward rate, current coins / coins per unit
// (666 / 100 by default), and back leaves. The test stops at create: at start the page's hint and loading dialogs
// (MessageDialog, LoadingDialog2) get their layout inflater by a hidden service name and can't inflate, so the
// ads 1020 / 1040 that load after it are out of reach.
@RunWith(RobolectricTestRunner::class)
class AdPageTest {

    @Test
    fun showsTheRateAndBackLeaves() {
        startApp()
        val page = Robolectric.buildActivity(Features::class.java).create().get()
        val view = page.createBinding()
        assertEquals("6.66", view.rateText.text.toString())

        view.backButton.performClick()
        assertTrue(page.isFinishing)
    }
}
