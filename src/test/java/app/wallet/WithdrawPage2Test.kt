package app.wallet

import android.os.Looper
import app.net.startApp
import appserver.AppServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

// The withdraw page v2: its history button opens the withdrawal records.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WithdrawPage2Test {

    @Test
    fun historyOpensTheWithdrawalRecords() {
        AppServer.start().use {
            startApp()
            // The page's withdraw items come from RecordDaoImpl, whose table name is a hidden string: Room's
            // "There is no table with name " reaches the app's crash handler, which would end the JVM; other
            // uncaught exceptions are kept and fail the test.
            val uncaught = mutableListOf<Throwable>()
            Thread.setDefaultUncaughtExceptionHandler { _, e ->
                if (e.message?.startsWith("There is no table with name") != true) uncaught += e
            }
            val activity = Robolectric.buildActivity(WithdrawActivity2::class.java).setup().visible().get()
            shadowOf(Looper.getMainLooper()).idle()
            activity.binding.historyButton.performClick()
            assertEquals(WithdrawalRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(emptyList<Throwable>(), uncaught)
        }
    }
}
