package app.ads.overlay

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.reward.AdCompletionMessage
import app.net.StartedApp
import app.task.CoinAmount
import com.b.w.mobile.ui.core.createCoinTaskFragment
import appserver.AppServer
import eventbus.EventBus
import eventbus.EventBusCore
import eventbus.EventBusHolder
import eventbus.EventBusProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The coin-task reward dialog, opened as the coin-task factory opens it: it shows the coins of its own task
// when that task is done (not another task's), and closing it hands those coins on to the wallet (CoinAmount).
// (The coins it is opened with are not checked: their argument key and the task's are hidden strings, one key.)
// The dialog's progress flow asks Room to observe the withdraw items (RecordDaoImpl.observeAll).
@RunWith(RobolectricTestRunner::class)
class RewardAdDialogTest {

    @get:Rule val app = StartedApp()

    @Test
    fun theDoneTaskSCoinsShowAndReachTheWalletOnClose() {
        AppServer.start().use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val received = mutableListOf<CoinAmount>()
            EventBusProvider.getViewModel(EventBusCore::class.java).observeEvent(
                activity, CoinAmount::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
            ) { amount: CoinAmount -> received += amount }

            val dialog = createCoinTaskFragment(300, "task_1") as RewardAdDialog
            dialog.show(activity.supportFragmentManager, "reward")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

            val bus = EventBusHolder.get(EventBus::class.java)
            bus.post(AdCompletionMessage::class.java.name, AdCompletionMessage("task_2", 999), 0L)
            bus.post(AdCompletionMessage::class.java.name, AdCompletionMessage("task_1", 450), 0L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("450.0", dialog.binding.coinText.text.toString())

            dialog.binding.closeButton.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(listOf(CoinAmount(450)), received)
        }
    }
}
