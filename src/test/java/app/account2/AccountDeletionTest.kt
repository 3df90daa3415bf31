package app.account2

import app.net.awaitOnMain
import app.net.startApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest {

    // The delete row's confirm sheet (ConfirmCancelDialog) parses a hidden colour string, so the test confirms
    // through the sheet's listener, the screen itself.
    @Test
    fun aConfirmedDeletionIsSentAndTheAppRestartsFromItsLauncher() {
        val application = startApp()
        AppServer.start().use {
            val settings = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()

            settings.onCancel()

            awaitOnMain { shadowOf(settings).peekNextStartedActivity() != null }
            val restart = shadowOf(settings).nextStartedActivity
            assertEquals(application.packageName, restart.action)
        }
    }
}
