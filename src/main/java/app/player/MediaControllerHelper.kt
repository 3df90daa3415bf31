/*
 * Client and session halves of one small protocol over a media3 session. The client methods send
 * custom commands named by the two action strings. SessionCallback.onConnect admits both commands
 * for each controller on top of the defaults. onCustomCommand applies a set and answers either
 * command with the player's current skip-silence flag under KEY_SWITCH. Both sides must use the
 * same action strings and key.
 */
package app.player

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.guava.await

/**
 * What the player screen and its speed dialog ask of the playback session through its controller:
 * the media to play, the speed, and the speed dialog's switch (skip silent parts), which the
 * session keeps on its player.
 */
object MediaControllerHelper {

    /**
     * Shared by controller and session; a command is matched by its action string alone.
     */
    private const val ACTION_GET_SWITCH = "player.switch.get"
    private const val ACTION_SET_SWITCH = "player.switch.set"
    private const val KEY_SWITCH = "switch"

    /**
     * Replaces whatever was queued with this single item, then prepares and starts it.
     */
    fun setMediaUri(controller: MediaController, uri: Uri) {
        controller.setMediaItem(MediaItem.fromUri(uri))
        controller.prepare()
        controller.play()
    }

    fun setPlaybackSpeed(controller: MediaController, speed: Float) = controller.setPlaybackSpeed(speed)

    /**
     * Suspends until the session replies; the reply's extras carry the flag, and getBoolean gives
     * false if the key is absent.
     */
    suspend fun readSwitchState(controller: MediaController): Boolean =
        controller.sendCustomCommand(SessionCommand(ACTION_GET_SWITCH, Bundle.EMPTY), Bundle.EMPTY).await()
            .extras.getBoolean(KEY_SWITCH)

    /**
     * The returned future, which carries the resulting state, is not awaited.
     */
    fun writeSwitchState(controller: MediaController, enabled: Boolean) {
        controller.sendCustomCommand(SessionCommand(ACTION_SET_SWITCH, Bundle.EMPTY), Bundle().apply { putBoolean(KEY_SWITCH, enabled) })
    }

    // The session side: lets controllers send the switch commands and answers them
    class SessionCallback : MediaSession.Callback {

        override fun onConnect(session: MediaSession, controller: MediaSession.ControllerInfo): MediaSession.ConnectionResult {
            // Starts from the default session commands so the usual playback commands stay
            // allowed, then adds the two switch actions.
            val commands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                .add(SessionCommand(ACTION_GET_SWITCH, Bundle.EMPTY))
                .add(SessionCommand(ACTION_SET_SWITCH, Bundle.EMPTY))
                .build()
            return MediaSession.ConnectionResult.AcceptedResultBuilder(session).setAvailableSessionCommands(commands).build()
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {
            // A player that is not an ExoPlayer has no skip-silence flag here: a set is dropped
            // and the reply says false.
            val player = session.player as? ExoPlayer
            // Any other action, such as the get, only reads.
            if (customCommand.customAction == ACTION_SET_SWITCH) {
                player?.skipSilenceEnabled = args.getBoolean(KEY_SWITCH)
            }
            // Read after the set, so a set's reply holds the new value; for example, setting true
            // on an ExoPlayer answers switch=true.
            val state = Bundle().apply { putBoolean(KEY_SWITCH, player?.skipSilenceEnabled == true) }
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS, state))
        }
    }

}
