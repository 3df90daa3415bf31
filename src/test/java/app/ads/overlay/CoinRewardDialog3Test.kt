/*
 * Opens a CoinRewardDialog3 for 500 coins in a bare FragmentActivity and checks that its payout
 * waits for the close button, then arrives as exactly one CoinAmount(500). The app context and an
 * MMKV-backed PreferenceStore are set up first, the local AppServer runs for the whole test, and
 * the bus observer is attached before the dialog opens, so no event posted by the dialog can be
 * missed.
 */
package app.ads.overlay

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.task.CoinAmount
import app.util.AppContextHolder
import appserver.AppServer
import com.tencent.mmkv.MMKV
import eventbus.EventBusCore
import eventbus.EventBusProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The "coins received" dialog: its close button shows after the opening animation, and closing it hands the
// coins on (CoinAmount on the event bus, which the wallet screens add up).
@RunWith(RobolectricTestRunner::class)
class CoinRewardDialog3Test {

    @Test
    fun closingTheCoinsReceivedDialogHandsItsCoinsOn() {
        val application = RuntimeEnvironment.getApplication()
        AppContextHolder.init(application)
        MMKV.initialize(application, application.filesDir.absolutePath)
        // The store gets its own MMKV id, so values written here live in a file of their own,
        // apart from other stores.
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("coin_dialog", MMKV.MULTI_PROCESS_MODE))

        AppServer.start().use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val received = mutableListOf<CoinAmount>()
            EventBusProvider.getViewModel(EventBusCore::class.java).observeEvent(
                activity, CoinAmount::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
            ) { amount: CoinAmount -> received += amount }

            val dialog = CoinRewardDialog3.newInstance(500)
            dialog.show(activity.supportFragmentManager, "coins")
            // One idled second covers the opening animation; at that point the close button must
            // be visible and nothing may have been posted yet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.VISIBLE, dialog.binding.closeButton.visibility)
            assertTrue(received.isEmpty())

            dialog.binding.closeButton.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The list must hold a single CoinAmount equal to the 500 given to newInstance; a
            // repeated post on close would make it hold two.
            assertEquals(listOf(CoinAmount(500)), received)
        }
    }
}
