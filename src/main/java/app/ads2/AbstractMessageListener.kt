package app.ads2

import android.os.SystemClock
import logging.Logger
import app.notification.ActionHolder
import app.notification.ConnectedEvent
import app.notification.ConnectedFlag
import app.notification.ExtraHolder
import app.notification.ForegroundFlag
import app.notification.IdleEvent
import app.notification.PowerFlag
import app.notification.PresentFlag
import app.notification.PublishEvent
import app.notification.SendEvent
import app.notification.SentAckEvent
import app.notification.TagHolder
import app.notification.WifiFlag
import app.util3.StringDecoder

abstract class AbstractMessageListener {
    val host: String = StringDecoder.decode("", "")
    val channelName: String = StringDecoder.decode("", "")
    val maxRetries: Int = 8
    val heartbeatIntervalMs: Long = 3 * 60 * 1000L
    val reconnectDelayMs: Long = 10 * 60 * 1000L
    val connectTimeoutMs: Long = 20_000L
    val idleTimeoutMs: Long = 5 * 60 * 1000L
    val label: String = StringDecoder.decode("", "")
    val logTag: String = StringDecoder.decode("", "")
    var connected = false
    var lastActivityTime = SystemClock.elapsedRealtime()

    open fun onSend(event: SendEvent) {}

    // While in the foreground the activity timestamp is cleared; otherwise it restarts now.
    fun onReceived(event: ForegroundFlag) {
        Logger.tag(StringDecoder.decode("", "")).log(StringDecoder.decode("", "") + event.isForeground)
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
}
