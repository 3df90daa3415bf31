package eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

typealias EventBusCore = EventBus
typealias FlowEventBus = EventBus

// The app's event bus. An event is posted under a key (callers use the event's class name) and
// reaches every observer of that key while the observer's lifecycle is at least its minState.
// EventBusProvider hands out one instance for the whole app, so what one screen posts another receives.
class EventBus : ViewModel() {

    // Runs the posts, on the main thread
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val eventFlows = HashMap<String, MutableSharedFlow<Any>>()

    // Keep the last event of each key for observers that ask for it (sticky)
    private val stickyEventFlows = HashMap<String, MutableSharedFlow<Any>>()

    private fun flowOf(key: String, sticky: Boolean): MutableSharedFlow<Any> = synchronized(this) {
        (if (sticky) stickyEventFlows else eventFlows).getOrPut(key) {
            MutableSharedFlow(replay = if (sticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }
    }

    fun <T : Any> observeEvent(
        owner: LifecycleOwner,
        key: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineContext,
        sticky: Boolean,
        block: (T) -> Unit
    ): Job = owner.lifecycleScope.launch {
        owner.lifecycle.whenStateAtLeast(minState) {
            flowOf(key, sticky).collect { event ->
                @Suppress("UNCHECKED_CAST")
                withContext(dispatcher) { block(event as T) }
            }
        }
    }

    fun <T : Any> observe(
        owner: LifecycleOwner,
        key: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineContext,
        sticky: Boolean,
        block: (T) -> Unit
    ): Job = observeEvent(owner, key, minState, dispatcher, sticky, block)

    fun <T : Any> subscribe(
        owner: LifecycleOwner,
        tag: String,
        minState: Lifecycle.State,
        context: CoroutineContext,
        sticky: Boolean,
        block: (T) -> Unit
    ): Job = observeEvent(owner, tag, minState, context, sticky, block)

    // Observes the events posted under T's class name
    inline fun <reified T : Any> subscribe(
        owner: LifecycleOwner,
        minState: Lifecycle.State,
        context: CoroutineContext = Dispatchers.Main.immediate,
        noinline block: (T) -> Unit
    ): Job = observeEvent(owner, T::class.java.name, minState, context, false, block)

    fun postEvent(key: String, event: Any, delayMs: Long) {
        for (flow in listOf(flowOf(key, false), flowOf(key, true))) {
            scope.launch {
                delay(delayMs)
                flow.emit(event)
            }
        }
    }

    fun post(key: String, event: Any, delayMs: Long) = postEvent(key, event, delayMs)

    // Posts under the event's class name
    fun post(event: Any) = postEvent(event.javaClass.name, event, 0L)

    fun requestAd(key: String, event: Any, delayMs: Long) = postEvent(key, event, delayMs)

    override fun onCleared() {
        scope.cancel()
    }

    companion object {
        // The app's one bus
        val instance: EventBus get() = EventBusProvider.get(EventBus::class.java)
    }
}
