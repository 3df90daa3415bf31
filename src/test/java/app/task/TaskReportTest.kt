package app.task

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.net.RecordingServer
import app.net.awaitOnMain
import app.net.startApp
import app.reward.AdCompletionMessage
import app.reward.task.AdRecord
import app.reward.task.TaskRecord
import app.wallet.WalletManager
import eventbus.EventBus
import eventbus.EventBusProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The task layer: a watched ad's task goes to the server, and the coins the server grants reach the dialog that
// waits for the task (AdCompletionMessage) and the wallet.
@RunWith(RobolectricTestRunner::class)
class TaskReportTest {

    @Test
    fun aReportedTaskComesBackDoneWithTheServerSCoins() {
        startApp()
        RewardServer(coins = 300).use { server ->
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val done = mutableListOf<String>()
            EventBusProvider.get(EventBus::class.java).observeEvent(
                activity, AdCompletionMessage::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
            ) { m: AdCompletionMessage -> done += "${m.taskPosition} ${m.coins}" }

            TaskManagerImpl.reportTask("task_1", AdRecord("uuid-1", 2000, 5, "4000", 100000L, 0L))
            awaitOnMain { done.isNotEmpty() }

            assertEquals(listOf("task_1 300"), done)
            val report = server.taskReports().single()
            assertEquals(2000, report.slotid)
            assertEquals("uuid-1", report.uuid)
        }
        // a pre-report without an ad id still goes out
        RecordingServer { 200 to ByteArray(0) }.use { server ->
            TaskReporter.preReportTask("task_1", 2000, 5, null, null)
            awaitOnMain { server.bodies.isNotEmpty() }
        }
    }

    @Test
    fun theRewardCallbackGetsTheCoinsAndTheWalletAddsThem() {
        startApp()
        RewardServer(coins = 120).use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val before = WalletManager.rateFlow.value
            var rewarded: Long? = null
            TaskReporter.reportTaskDefaults("sign_in", object : RewardCallback {
                override fun onReward(rewardCoinNumber: Long) { rewarded = rewardCoinNumber }
                override fun onError(code: Int, message: String) = throw AssertionError(message)
            }, activity.lifecycleScope)
            awaitOnMain { rewarded != null }

            assertEquals(120L, rewarded)
            assertEquals(before + 120, WalletManager.rateFlow.value)
        }
    }

    @Test
    fun aRefusedReportGivesTheServerSErrorAndNoCoins() {
        startApp()
        RewardServer(coins = 120, code = 500).use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val before = WalletManager.rateFlow.value
            var error: String? = null
            TaskReporter.reportTaskDefaults("sign_in", object : RewardCallback {
                override fun onReward(rewardCoinNumber: Long) = throw AssertionError("rewarded")
                override fun onError(code: Int, message: String) { error = "$code $message" }
            }, activity.lifecycleScope)
            awaitOnMain { error != null }

            assertEquals("500 refused", error)
            assertEquals(before, WalletManager.rateFlow.value)

            // a refused report of a watched ad hands no coins to the dialogs that wait for it (its task record: the answer came)
            val heard = mutableListOf<Any>()
            for (key in listOf(TaskRecord::class.java.name, AdCompletionMessage::class.java.name))
                EventBusProvider.get(EventBus::class.java).observeEvent(
                    activity, key, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
                ) { m: Any -> heard += m }
            TaskManagerImpl.reportTask("task_1", AdRecord("uuid-1", 2000, 5, "4000", 100000L, 0L))
            awaitOnMain { heard.isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf<Any>(TaskRecord(500, "task_1", 120)), heard)
        }
    }
}
