/*
 * Drives two ConfirmDialogFragment2 instances in one activity. The first has a message, is shown
 * with show3 and is dismissed with cancel. The second has only a title, is shown with the plain
 * FragmentManager show and is confirmed. A shared list records which action ran, so the last check
 * proves both that cancel skipped the first action and that confirm ran the second.
 */
package app.ads.overlay

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.net.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The confirm dialog shows its title and message where they belong and runs its action on confirm only.
@RunWith(RobolectricTestRunner::class)
class ConfirmDialog2Test {

    @Test
    fun confirmRunsTheActionAndCancelDoesNot() {
        startApp()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val confirmed = mutableListOf<String>()
        val first = ConfirmDialogFragment2.newInstance("Claim coins?", "An ad plays first") { confirmed += "first" }
        first.show3(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Claim coins?", first.binding.titleView.text.toString())
        assertEquals("An ad plays first", first.binding.messageView.text.toString())
        // A message passed to newInstance makes its view visible; the second dialog, built without
        // one, expects GONE instead.
        assertEquals(View.VISIBLE, first.binding.messageView.visibility)

        first.binding.cancelView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isAdded)
        // Cancel has to remove the dialog without calling its lambda, so the list is still empty
        // here.
        assertEquals(emptyList<String>(), confirmed)

        val second = ConfirmDialogFragment2.newInstance("Claim coins?") { confirmed += "second" }
        second.show(activity.supportFragmentManager, "second")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, second.binding.messageView.visibility)
        second.binding.confirmView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("second"), confirmed)
    }
}
