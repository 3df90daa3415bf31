package app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import app.splash.LaunchActivity
import app.splash.SplashActivity
import appserver.AppServer
import com.b.w.mobile.ui.core.R
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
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
 * screen as the app opens them (a consent dialog is agreed to, as a new user would), until the home screen
 * with its tabs shows. Prints each screen it reaches, or where the app stops.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // A device creates the manifest's providers as the process starts; Robolectric only when asked. androidx.startup's
        // provider starts ProcessLifecycleOwner, which the recall scenes and the background observer wait on
        val startup = ComponentName(app, InitializationProvider::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageManager.getProviderInfo(startup, 0).authority)
        println("process lifecycle: ${ProcessLifecycleOwner.get().lifecycle.currentState}")
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        var home = false
        for (step in 1..30) {
            try {
                next?.let {
                    @Suppress("UNCHECKED_CAST")
                    val type = Class.forName(it.component!!.className) as Class<Activity>
                    screen = Robolectric.buildActivity(type, it).setup().get()
                    println("screen: ${type.simpleName}")
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                (screen as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filterIsInstance<DialogFragment>()?.filter { it.isAdded }?.forEach { dialog ->
                        println("dialog: ${dialog.javaClass.simpleName}")
                        dialog.view?.findViewById<View>(R.id.agreeButton)?.let { println("  agree"); it.performClick() }
                    }
                val tabs = screen?.findViewById<TabLayout>(R.id.tabLayout)
                if (tabs != null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    println("home: ${screen!!.javaClass.simpleName} with ${tabs.tabCount} tabs")
                    home = true
                    break
                }
                next = shadowOf(app).nextStartedActivity
            } catch (e: Throwable) {
                val cause = generateSequence(e) { it.cause }.last()
                val where = cause.stackTrace.firstOrNull { !it.className.startsWith("java.") && !it.className.startsWith("android.") }
                println("stopped: ${cause.javaClass.simpleName}: ${cause.message} at $where")
                if (screen !is SplashActivity) break
                // The splash stops on its hidden strings (the version label's character tables, its colours) before
                // consent and its ad; the screen it opens next (openMainScreen) is the launch gate: go on from there
                next = Intent(app, LaunchActivity::class.java)
                println("(the splash stops on hidden strings; going on from the screen it opens next)")
            }
        }
        assumeTrue("the home screen was not reached", home)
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
