package app.flop

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.overlay.BindingDialogFragment
import app.net.StartedApp
import com.chat.mobile.ui.flop.FlopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlopGameTest {

    // the reward dialogs watch the withdraw items
    @get:Rule val app = StartedApp()

    @Before
    fun start() {
        // the idle cards shake in turn without end: frames come only as the test lets time pass
        ShadowChoreographer.setPaused(true)
    }

    // lets [ms] of time pass, a frame at a time
    private fun play(ms: Long) = repeat((ms / 16).toInt()) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openGame(): FlopFragment {
        val activity = Robolectric.buildActivity(FlopActivity::class.java).setup().get()
        play(200)
        return activity.supportFragmentManager.fragments.single() as FlopFragment
    }

    private fun card(game: FlopFragment, index: Int): ImageView {
        val cards = game.binding.recyclerView
        cards.measure(0, 0); cards.layout(0, 0, 1080, 1920)
        return cards.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<ImageView>(com.chat.mobile.ui.flop.R.id.imageView)!!
    }

    private fun resId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun aFlippedCardCostsOneFlipOpensTheTaskAndWithAutoFlipTheRewardTurnsTheNextCard() {
        val game = openGame()
        assertEquals(9, game.binding.recyclerView.adapter!!.itemCount)
        assertEquals("30", game.binding.stateView.text.toString())
        assertEquals(com.b.w.mobile.ui.flop.R.drawable.icon03, resId(card(game, 4)))

        card(game, 4).performClick()
        play(3000)

        assertEquals(com.b.w.mobile.ui.flop.R.drawable.icon02, resId(card(game, 4)))
        assertEquals("29", game.binding.stateView.text.toString())
        val task = game.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single() as BindingDialogFragment<*>

        // the task's rewarded ad pays; its 4 s countdown ends and closes it: the auto-flip turns card 5
        assertTrue(game.binding.checkBox.isChecked)
        task.rewardListener!!.onReward()
        play(5000)
        Thread.sleep(800) // the 0.7 s pause before the auto-flip is timed off the main thread
        play(4000)

        assertEquals(com.b.w.mobile.ui.flop.R.drawable.icon02, resId(card(game, 5)))
        assertEquals("28", game.binding.stateView.text.toString())
    }

    @Test
    fun theTaskDialogClosedBeforeItsEntryEndsStaysClosed() {
        val game = openGame()
        card(game, 0).performClick()
        play(3000)
        val task = game.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        task.requireView().findViewById<View>(com.b.w.mobile.ui.core.R.id.closeButton)!!.performClick()
        play(6000)
        assertTrue(game.childFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun theFlipsLeftThisHourOutliveTheScreen() {
        val first = openGame()
        card(first, 0).performClick()
        play(3000)
        assertEquals("29", first.binding.stateView.text.toString())

        val again = openGame()
        assertEquals("29", again.binding.stateView.text.toString())
    }
}
