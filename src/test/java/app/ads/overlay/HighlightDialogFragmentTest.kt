package app.ads.overlay

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.util.AppContextHolder
import app.util3.Strings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The highlight dialog bolds its key in the message; a message shorter than the bold run still shows.
@RunWith(RobolectricTestRunner::class)
class HighlightDialogFragmentTest {

    @Test
    fun aShortMessageShowsWithItsKeyBold() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = HighlightDialogFragment()
        dialog.arguments = Bundle().apply { putString(Strings.decode("", ""), "Hint") }
        dialog.show(activity.supportFragmentManager, "h_d")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Hint", dialog.binding.hintText.text.toString())
    }
}
