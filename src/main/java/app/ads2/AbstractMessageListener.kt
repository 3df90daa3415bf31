/*
 * Routes events from the app's event bus to overridable handlers and tracks a connection flag and
 * a last-activity time. register subscribes one lambda per event class, and each lambda forwards
 * to the matching open method, which does nothing unless a subclass overrides it. Only the
 * foreground event has built-in handling: it writes connected and lastActivityTime, the two
 * mutable fields subclasses can read. No handler runs until register has been called.
 */
package app.ads2

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import eventbus.EventBus
import eventbus.EventBusProvider
import logging.Logger
import app.notification.ActionHolder
import app.notification.Marker3 as ConnectedEvent
import app.notification.ConnectedFlag
import app.notification.ExtraHolder
import app.notification.ForegroundFlag
import app.notification.Marker4 as IdleEvent
import app.notification.PowerFlag
import app.notification.PresentFlag
import app.notification.Marker2 as PublishEvent
import app.notification.Marker1 as SendEvent
import app.notification.Marker5 as SentAckEvent
import app.notification.TagHolder
import app.notification.WifiFlag
import app.util3.StringDecoder

/**
 * Subclasses override only the handlers they need; onReceived is not open, so they cannot replace
 * the foreground rule.
 */
abstract class AbstractMessageListener {
    val host: String = StringDecoder.decode("", "")
    val channelName: String = StringDecoder.decode("", "")
    val maxRetries: Int = 8
    /**
     * Timings are in milliseconds: 3 * 60 * 1000 is 180,000 ms (three minutes), the reconnect
     * delay is ten minutes, and the idle timeout is five.
     */
    val heartbeatIntervalMs: Long = 3 * 60 * 1000L
    val reconnectDelayMs: Long = 10 * 60 * 1000L
    val connectTimeoutMs: Long = 20_000L
    val idleTimeoutMs: Long = 5 * 60 * 1000L
    val label: String = StringDecoder.decode("", "")
    val logTag: String = StringDecoder.decode("", "")
    var connected = false
    /**
     * Starts at the elapsed-realtime reading taken at construction, a clock counted since boot
     * that includes deep sleep and ignores wall-clock changes.
     */
    var lastActivityTime = SystemClock.elapsedRealtime()

    open fun onSend(event: SendEvent) {}

    // While in the foreground the activity timestamp is cleared; otherwise it restarts now.
    fun onReceived(event: ForegroundFlag) {
        Logger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + event.isForeground)
        // connected mirrors the foreground flag, not any network state, and each later foreground
        // event overwrites it.
        connected = event.isForeground
        lastActivityTime = if (connected) 0 else {
            SystemClock.elapsedRealtime()
        }
    }

    open fun onPublish(event: PublishEvent) {}
    open fun onConnected(event: ConnectedEvent) {}
    open fun onReconnect(event: ConnectedFlag) {}
    open fun onIdle(event: IdleEvent) {}
    open fun onPing(event: ActionHolder) {}
    open fun onReceivedText(event: ExtraHolder) {}
    open fun onSendText(event: TagHolder) {}
    open fun onDisconnected(event: PowerFlag) {}
    open fun onSentAck(event: SentAckEvent) {}
    open fun onPublishSuccess(event: PresentFlag) {}
    open fun onPublishFailure(event: WifiFlag) {}

    // Hands each event posted on the app's bus under one of the classes above to its handler,
    // also while the app is in the background
    fun register(owner: LifecycleOwner = ProcessLifecycleOwner.get()) {
        val bus = EventBusProvider.get(EventBus::class.java)
        val state = Lifecycle.State.CREATED
        bus.subscribe<SendEvent>(owner, state) { onSend(it) }
        bus.subscribe<ForegroundFlag>(owner, state) { onReceived(it) }
        bus.subscribe<PublishEvent>(owner, state) { onPublish(it) }
        bus.subscribe<ConnectedEvent>(owner, state) { onConnected(it) }
        bus.subscribe<ConnectedFlag>(owner, state) { onReconnect(it) }
        bus.subscribe<IdleEvent>(owner, state) { onIdle(it) }
        bus.subscribe<ActionHolder>(owner, state) { onPing(it) }
        bus.subscribe<ExtraHolder>(owner, state) { onReceivedText(it) }
        bus.subscribe<TagHolder>(owner, state) { onSendText(it) }
        bus.subscribe<PowerFlag>(owner, state) { onDisconnected(it) }
        bus.subscribe<SentAckEvent>(owner, state) { onSentAck(it) }
        bus.subscribe<PresentFlag>(owner, state) { onPublishSuccess(it) }
        bus.subscribe<WifiFlag>(owner, state) { onPublishFailure(it) }
    }
}
