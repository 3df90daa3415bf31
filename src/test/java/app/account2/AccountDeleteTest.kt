package app.account2

import android.os.Looper
import app.net.awaitOnMain
import app.net.startApp
import android.content.Intent
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountDeleteTest {

    // Confirming the deletion in ConfirmCancelDialog (its button calls the screen's onCancel) sends the request to
    // the server; on its answer the app, signed out, restarts from its launcher. The dialog itself can't be opened
    // here: its link colour is a hidden string (Color.parseColor("")).
    @Test
    fun confirmedDeletionRestartsTheAppSignedOut() {
        val app = startApp()
        AppServer.start().use {
            val settings = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()

            settings.onCancel()
            awaitOnMain { shadowOf(settings).peekNextStartedActivity() != null }

            val restart = shadowOf(settings).nextStartedActivity
            assertEquals(app.packageName, restart.action)
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The third menu item sends the screen's intent under the new action, to the screen that takes it, not to itself.
    @Test
    fun theThirdMenuItemOpensTheScreenOfItsAction() {
        val app = startApp()
        val settings = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()

        settings.onFunctionCode(3)

        val started = shadowOf(settings).nextStartedActivity
        assertEquals(app.packageName, started.action)
        assertEquals(null, started.component)
    }
}
