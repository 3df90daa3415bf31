package com.app.mobile.ui.pwheel

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.overlay.BindingDialogFragment
import app.net.StartedApp
import com.b.w.mobile.ui.core.FragmentHostActivity
import org.junit.Assert.assertEquals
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
class WheelGameTest {

    // the reward dialogs watch the withdraw items
    @get:Rule val app = StartedApp()

    @Before
    fun start() {
        ShadowChoreographer.setPaused(true)
    }

    // lets [ms] of time pass, a frame at a time; the spin animation is read off the main thread
    private fun play(ms: Long) = repeat((ms / 16).toInt()) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1)
    }

    // The host screen opens the wheel by its class name (the hidden extra keys make the title the class name too)
    private fun openWheel(): WheelFragment {
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        FragmentHostActivity.Launcher.start(from, WheelFragment::class.java, WheelFragment::class.java.name)
        val intent = shadowOf(from).nextStartedActivity
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        play(200)
        return host.supportFragmentManager.fragments.single() as WheelFragment
    }

    private fun boxTexts(wheel: WheelFragment): List<String> {
        val boxes = wheel.binding.recyclerView
        boxes.measure(0, 0); boxes.layout(0, 0, 1080, 400)
        return (0 until boxes.adapter!!.itemCount).map {
            boxes.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(com.b.w.mobile.ui.pwheel.R.id.wheelIdSixteen)!!.text.toString()
        }
    }

    private fun rewardDialog(wheel: WheelFragment) =
        wheel.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single() as BindingDialogFragment<*>

    // the user closes the reward dialog once its countdown runs
    private fun closeRewardDialog(wheel: WheelFragment) {
        play(1000)
        rewardDialog(wheel).requireView().findViewById<View>(com.b.w.mobile.ui.core.R.id.closeButton)!!.performClick()
        play(100)
    }

    private fun spin(wheel: WheelFragment) {
        wheel.binding.imageOne.performClick()
        play(2000)
    }

    @Test
    fun eachSpinEndsInARewardDialogAndTheThirdSpinOpensTheFirstTreasureBox() {
        val wheel = openWheel()
        assertEquals(listOf("3 spins", "6 spins", "10 spins", "15 spins"), boxTexts(wheel))

        spin(wheel)
        assertEquals(View.GONE, wheel.binding.animationView.visibility)
        closeRewardDialog(wheel)

        spin(wheel)
        closeRewardDialog(wheel)
        spin(wheel)

        // the third spin's own dialog, and the dialog of the box it unlocked; both rewarded ads pay
        assertEquals("Open", boxTexts(wheel)[0])
        val dialogs = wheel.childFragmentManager.fragments.filterIsInstance<BindingDialogFragment<*>>()
        assertEquals(2, dialogs.size)
        dialogs.forEach { it.rewardListener!!.onReward() }
        play(100)
        assertEquals(listOf("Opened", "6 spins", "10 spins", "15 spins"), boxTexts(wheel))
    }
}
