package app.ads

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.net.startApp
import com.b.w.mobile.ui.core.createPopupDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The score dialog, as the popup factory picks it when no variant is set, shows the new user's score (666 at 100 a
// yuan) and can't be cancelled. (The test stops there: closing it first shows the loading dialog, LoadingDialog2,
// which gets its LayoutInflater by a hidden service name, so it can't open.)
@RunWith(RobolectricTestRunner::class)
class ScoreDialogTest {

    @Test
    fun thePopupFactoryOpensTheScoreDialogWithTheNewUserSScore() {
        startApp()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = createPopupDialog()
        assertTrue(dialog is AdDialog)
        dialog.show(activity.supportFragmentManager, "score")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("6.66", (dialog as AdDialog).binding.progressView.text.toString())
        assertEquals(false, dialog.isCancelable)
    }
}
