package app.wallet

import android.os.Looper
import android.widget.FrameLayout
import app.net.StartedApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

// The withdraw page v2: its history button opens the withdrawal records; an ordinary amount in its list shows its cash.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WithdrawPage2Test {

    // the page's withdraw items come from RecordDaoImpl (StartedApp lets Room's error on its hidden table name pass)
    @get:Rule val app = StartedApp()

    @Test
    fun historyOpensTheWithdrawalRecords() {
        AppServer.start().use {
            val activity = Robolectric.buildActivity(WithdrawActivity2::class.java).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            activity.binding.historyButton.performClick()
            assertEquals(WithdrawalRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun anOrdinaryOrNoviceAmountShowsItsCash() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = WalletV2ListAdapter(context, null)
        adapter.setItems(listOf(WithdrawItem(0, 30, 30, "flag", 1, 0, false, false, false, false),
            WithdrawItem(0, 30, 30, "flag", 1, 0, true, false, false, false)))
        for (position in 0..1) {
            val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
            adapter.onBindViewHolder(holder, position)
            assertEquals("0.3", holder.binding.amountText.text.toString())
        }
    }
}
