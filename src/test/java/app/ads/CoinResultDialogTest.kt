/*
 * Shows the coin result dialog on a Robolectric activity after setting up the app context, toasts
 * and an MMKV-backed preference store, while a local AppServer runs for the network calls. It
 * checks that the hint is visible after the first idle. It then advances the main-looper clock
 * four seconds and checks that the dialog is still attached with its close button not clickable.
 */
package app.ads

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.util.AppContextHolder
import app.util.ToastUtils
import appserver.AppServer
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

// The coin result dialog: its countdown presses close, which asks for the reward ad (2001) and keeps the dialog
// open, its close button off, waiting for the reward task to be reported done.
@RunWith(RobolectricTestRunner::class)
class CoinResultDialogTest {

    @Test
    fun closeAsksForTheRewardAdAndTheDialogWaits() {
        val application = RuntimeEnvironment.getApplication()
        AppContextHolder.init(application)
        ToastUtils.init(application)
        MMKV.initialize(application, application.filesDir.absolutePath)
        // The store is swapped before the dialog is shown, so the dialog reads and writes this
        // MMKV instance.
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("coin_result", MMKV.MULTI_PROCESS_MODE))

        AppServer.start().use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = RewardDialogFragment2()
            dialog.show(activity.supportFragmentManager, "coin_result")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, dialog.binding.hintView.visibility)

            // Advancing the fake clock runs the countdown's delayed tasks without any real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
            assertTrue(dialog.isAdded)
            assertFalse(dialog.binding.closeButton.isClickable)
        }
    }
}
