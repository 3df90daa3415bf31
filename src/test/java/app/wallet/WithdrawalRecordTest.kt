package app.wallet

import androidx.recyclerview.widget.RecyclerView
import app.net.awaitOnMain
import app.net.startApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

// The withdrawal records page asks the server for the first page of records and lists what it answers
// (the server stand-in knows of no withdrawal: an empty list); its close button leaves the page.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WithdrawalRecordTest {

    @Test
    fun theRecordsPageListsTheServersAnswerAndCloses() {
        startApp()
        AppServer.start().use {
            val controller = Robolectric.buildActivity(WithdrawalRecordActivity::class.java).setup()
            val activity = controller.get()
            val viewModel = activity.viewModel()
            awaitOnMain { viewModel.records.value != null }

            assertEquals(emptyList<Any>(), viewModel.records.value)
            val list: RecyclerView = activity.createBinding().recyclerView
            assertEquals(0, list.adapter!!.itemCount)

            activity.createBinding().closeButton.performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
