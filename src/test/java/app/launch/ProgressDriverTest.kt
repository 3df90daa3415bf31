package app.launch

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProgressDriverTest {

    // Started without progress, the driver tells its listener at the timeout that loading is complete.
    @Test
    fun withoutProgressTheTimeoutEndsTheLoading() {
        val heard = mutableListOf<Int>()
        ProgressDriver(RuntimeEnvironment.getApplication()) { progress, _ -> heard += progress }.start(false)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertEquals(listOf(100), heard)
    }
}
