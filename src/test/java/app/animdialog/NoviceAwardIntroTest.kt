package app.animdialog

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
import java.time.Duration

// The new-user award: the animated grid offers three options, and picking one replaces the grid with the
// award's intro dialog. (The test stops there: the day choice it opens next parses a hidden colour string,
// and NoviceAwardPrefs builds the task database under a hidden name.)
@RunWith(RobolectricTestRunner::class)
class NoviceAwardIntroTest {

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun anOptionOfTheGridOpensTheAwardIntro() {
        startApp()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val grid = AnimatedListDialogFragment()
        grid.show(activity.supportFragmentManager, "grid")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the option cells are empty frames here and the grid shows none of them: lay it out at a fixed size
        grid.binding.list.measure(exactly(1080), exactly(1920))
        grid.binding.list.layout(0, 0, 1080, 1920)
        assertEquals(3, grid.binding.list.childCount)

        grid.binding.list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertFalse(grid.isAdded)
        assertEquals(listOf(NoviceAwardDialog::class.java), activity.supportFragmentManager.fragments.map { it.javaClass })
    }
}
