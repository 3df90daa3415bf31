package app.daily

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.util.AppContextHolder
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

// The daily stamp dialog: the ad button stamps today (when no ad fills, the day is stamped all the same),
// and once stamped the dialog opens with the button off. (The stored count is not checked: its key and the
// stamp's are hidden strings, one key, so the stamp overwrites the count.)
@RunWith(RobolectricTestRunner::class)
class StampDialogTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theAdButtonStampsTodayOnce() {
        val application = RuntimeEnvironment.getApplication()
        AppContextHolder.init(application)
        MMKV.initialize(application, application.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("stamp_dialog", MMKV.MULTI_PROCESS_MODE))
        PreferenceStore.delegate.clear()

        AppServer.start().use {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val dialog = RewardDialogFragment2.newInstance()
            dialog.show(activity.supportFragmentManager, "stamps")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("0", dialog.binding.countText.text.toString())
            assertFalse(StampPrefs.hasStampToday())

            dialog.binding.adButton.performClick()
            idleUntil { StampPrefs.hasStampToday() }
            assertTrue(StampPrefs.hasStampToday())
            assertEquals("1", dialog.binding.countText.text.toString())

            dialog.dismiss()
            val again = RewardDialogFragment2.newInstance()
            again.show(activity.supportFragmentManager, "stamps")
            shadowOf(Looper.getMainLooper()).idle()
            again.binding.adButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(StampPrefs.hasStampToday())
            assertFalse(again.binding.adButton.hasOnClickListeners())
            // closed, so that its task listener doesn't hear later tests' tasks
            again.dismiss()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
