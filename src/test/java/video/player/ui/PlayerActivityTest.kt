package video.player.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.media3.ui.PlayerView
import app.speed.SpeedDialogFragment
import com.b.w.mobile.ui.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    // A vault entry opens the player with the video's address as the intent's data
    @Test
    fun playerPlaysTheVideoItWasOpenedWithReportsAnUnplayableFileAndTheSpeedDialogChangesItsSpeed() {
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).setData(Uri.fromFile(video))
        val screen = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        val activity = screen.get()
        idle()

        val player = activity.findViewById<PlayerView>(R.id.playerView)!!.player
        assertNotNull("the player view has no player", player)
        assertEquals(Uri.fromFile(video), player!!.currentMediaItem?.localConfiguration?.uri)
        // The file holds no video: the player's error dialog says so
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertFalse("the player closed under its error dialog", activity.isFinishing)
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<TextView>(R.id.speedButton)!!.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SpeedDialogFragment>().single()
        dialog.dialog!!.findViewById<TextView>(R.id.btnSpeed2)!!.performClick()
        idle()
        assertEquals(2f, player.playbackParameters.speed)

        // Re-created with the dialog open (a rotation), the screen comes back without it
        screen.recreate()
        idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is SpeedDialogFragment })
    }
}
