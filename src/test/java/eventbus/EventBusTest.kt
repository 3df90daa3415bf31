/*
 * Checks that EventBusCore delivers a posted event only to observers of the key it was posted
 * under. A hand-made LifecycleOwner observes AdCompletionMessage's class name. Two posts go
 * through EventBusHolder's EventBus, and only one of them uses that key.
 */
package eventbus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.reward.AdCompletionMessage
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    /**
     * A minimal LifecycleOwner whose state the test sets directly, so no activity is needed.
     */
    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eventPostedUnderAKeyReachesTheScreenObservingThatKey() {
        val screen = Screen()
        // RESUMED is past the STARTED the observer asks for, so the lifecycle does not hold
        // delivery back.
        screen.registry.currentState = Lifecycle.State.RESUMED
        val received = mutableListOf<AdCompletionMessage>()
        EventBusProvider.getViewModel(EventBusCore::class.java).observeEvent(
            screen, AdCompletionMessage::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false
        ) { message: AdCompletionMessage -> received += message }
        // Lets the observer's collection start on the main looper before anything is posted.
        shadowOf(Looper.getMainLooper()).idle()

        EventBusHolder.get(EventBus::class.java)
            .post(AdCompletionMessage::class.java.name, AdCompletionMessage("task_7", 30), 0L)
        EventBusHolder.get(EventBus::class.java).post("another.Key", AdCompletionMessage("task_8", 50), 0L)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("task_7"), received.map { it.taskPosition })
        assertEquals(30, received.single().coins)
    }
}
