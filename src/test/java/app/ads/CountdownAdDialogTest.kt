package app.ads

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.util.AppContextHolder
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

// The follow-up dialog after a reward: it shows the new user's reward in yuan (666 coins at 100 coins a yuan)
// and, when nobody skips it, closes itself once its countdown has run out.
@RunWith(RobolectricTestRunner::class)
class CountdownAdDialogTest {

    @Test
    fun showsTheRewardInYuanAndClosesAfterTheCountdown() {
        val application = RuntimeEnvironment.getApplication()
        AppContextHolder.init(application)
        MMKV.initialize(application, application.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("follow_up", MMKV.MULTI_PROCESS_MODE))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = CountdownAdDialog()
        dialog.show(activity.supportFragmentManager, "follow_up")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.isAdded)
        assertEquals("6.66", dialog.binding.countView.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS)
        assertFalse(dialog.isAdded)
    }
}
