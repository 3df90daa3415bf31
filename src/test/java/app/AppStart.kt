package app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.video.LayoutFragment
import app.video.PrivacyDialogFragment
import appserver.AppServer
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command: the Application from the manifest, then the launcher activity, followed screen by
 * screen as the app opens them (a dialog that asks for consent is agreed to, as a new user would), until
 * the home screen shows. Prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun startReachesHome() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        repeat(30) {
            intent?.let { next ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                screen = Robolectric.buildActivity(type, next).setup().get()
                println("screen: ${type.simpleName}")
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            (screen as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
                ?.filter { it.isAdded }?.forEach { dialog ->
                    println("dialog: ${dialog.javaClass.simpleName}")
                    if (dialog is PrivacyDialogFragment) {
                        println("  agree")
                        dialog.binding.agreeButton.performClick()
                    }
                }
            if (screen is LayoutFragment) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                println("home: ${(screen as LayoutFragment).getTabAdapter().itemCount} tabs")
                return
            }
            intent = shadowOf(app).nextStartedActivity
        }
        assertTrue("home screen not reached", screen is LayoutFragment)
    }

    companion object {
        private var server: AppServer? = null

        // Before the Application starts, so that every request goes to the stand-in server
        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppServer.start()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server?.close()
        }
    }
}
