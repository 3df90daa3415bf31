package video.player.ui

import android.app.PictureInPictureParams
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.media.audiofx.AudioEffect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerView
import com.google.common.util.concurrent.ListenableFuture
import databinding.ActivityPlayerBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import logging.Logger
import app.media.ResizeMode
import app.speed.SpeedDialogFragment
import app.player.MediaControllerHelper
import com.app.mobile.ui.videoplayer.R
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

class PlayerActivity : FragmentActivity() {

    private val binding by lazy { ActivityPlayerBinding.inflate(layoutInflater) }

    private val titleView: TextView get() = binding.titleView

    // The audio effect tied to the current audio session, released when the session changes
    private class AudioEffectHolder {
        var audioEffect: AudioEffect? = null
    }

    private val audioEffectHolder = AudioEffectHolder()

    private val playerListener = PlayerListener()

    private var mediaSession: MediaSession? = null

    private var controllerFuture: ListenableFuture<MediaController>? = null

    private var controller: MediaController? = null

    private var playbackStarted = false

    private var hasPlayed = false

    private var isEnded = false

    private var videoSize = VideoSize.UNKNOWN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.speedButton.setOnClickListener {
            controller?.let { SpeedDialogFragment(it).show(supportFragmentManager, null) }
        }
    }

    // The player plays in this screen's session; the controller drives it for the view and the dialogs
    override fun onStart() {
        super.onStart()
        val session = MediaSession.Builder(this, ExoPlayer.Builder(this).build())
            .setCallback(MediaControllerHelper.SessionCallback())
            .build()
        mediaSession = session
        controllerFuture = MediaController.Builder(this, session.token).buildAsync()
        lifecycleScope.launch {
            intent.data?.let { controllerSeek(it) }
            val controller = runCatching { controllerFuture?.await() }.getOrNull() ?: return@launch
            this@PlayerActivity.controller = controller
            controller.addListener(playerListener)
            binding.playerView.player = controller
        }
    }

    override fun onStop() {
        releaseController()
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        super.onStop()
    }

    // Detaches the current controller from the view and the listener; the session keeps playing
    private fun releaseController() {
        controller?.removeListener(playerListener)
        binding.playerView.player = null
        controller = null
    }

    private fun isAutoPipEnabled(): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    // Picture-in-picture follows the video's shape and enters by itself while playing
    private fun updatePipParams() {
        if (Build.VERSION.SDK_INT < 26) return
        setPictureInPictureParams(pipParams(controller?.videoSize ?: videoSize))
    }

    @androidx.annotation.RequiresApi(26)
    private fun pipParams(size: VideoSize): PictureInPictureParams {
        val builder = PictureInPictureParams.Builder()
        if (size.width > 0 && size.height > 0) {
            builder.setAspectRatio(Rational(size.width, size.height).coerceIn(Rational(100, 239), Rational(239, 100)))
        }
        if (Build.VERSION.SDK_INT >= 31) {
            builder.setAutoEnterEnabled(controller?.isPlaying == true)
        }
        return builder.build()
    }

    // Before automatic entry (API 31) picture-in-picture is entered on leaving a playing video
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (Build.VERSION.SDK_INT in 26..30 && isAutoPipEnabled() && controller?.isPlaying == true) {
            enterPictureInPictureMode(pipParams(videoSize))
        }
    }

    private fun applyResizeMode(mode: ResizeMode, announce: Boolean) {
        binding.playerView.resizeMode = mode.value
        if (announce) titleView.text = mode.name
    }

    // Landscape videos turn the screen, portrait ones keep it upright
    private fun updateVideoLayout() {
        val size = controller?.videoSize ?: videoSize
        requestedOrientation = if (size.width > size.height) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    // Remembers the size of the video the controller now plays, for picture-in-picture
    private suspend fun syncVideoSize() {
        val controller = controllerFuture?.await() ?: return
        videoSize = controller.videoSize
    }

    /**
     * 实现监听类
     */
    private inner class PlayerListener : Player.Listener {

        override fun onAudioSessionIdChanged(audioSessionId: Int) {
            super.onAudioSessionIdChanged(audioSessionId)
            this@PlayerActivity.audioEffectHolder.audioEffect?.release()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            binding.playerView.keepScreenOn = isPlaying
            if (Build.VERSION.SDK_INT >= 26 && this@PlayerActivity.isAutoPipEnabled()) {
                this@PlayerActivity.updatePipParams()
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            intent.setData(mediaItem?.localConfiguration?.uri)
            this@PlayerActivity.playbackStarted = false
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
            super.onMediaMetadataChanged(mediaMetadata)
            this@PlayerActivity.titleView.text = mediaMetadata.title
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_BUFFERING -> return
                Player.STATE_ENDED -> {
                    val controller = this@PlayerActivity.controller
                    this@PlayerActivity.isEnded = controller != null && controller.playbackState == 4

                }

                Player.STATE_IDLE -> {
                    val controller = this@PlayerActivity.controller
                    this@PlayerActivity.isEnded = controller != null && controller.playbackState == 4
                    if (controller?.playerError != null) return
                }
                Player.STATE_READY -> {
                    binding.playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                    this@PlayerActivity.playbackStarted = true
                    this@PlayerActivity.hasPlayed = true
                    return
                }
                else -> return
            }
            this@PlayerActivity.finish()
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            Logger.logInstance.logError(error)
            val activity = this@PlayerActivity
            AlertDialogBuilder(activity, 0).apply {
                setTitle(activity.getString(R.string.A737llAlll))
                setMessage(error.message ?: activity.getString(R.string.Affff7Af615))
                setNegativeButton(activity.getString(R.string.A7llAl841ll),
                    fun(dialog: DialogInterface, which: Int){
                        activity.finish()
                    })
                if (activity.controller?.hasNextMediaItem() == true) {
                    setPositiveButton(
                        activity.getString(R.string.AA7ff865fff),
                        fun(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            activity.controller?.seekToNext()
                        },
                    )
                }
            }.create().show()
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            this@PlayerActivity.applyResizeMode(
                ResizeMode.BEST_FIT,
                false
            )
            if (videoSize.width != 0 && videoSize.height != 0) {
                if (Build.VERSION.SDK_INT >= 26 && this@PlayerActivity.isAutoPipEnabled()) {
                    this@PlayerActivity.updatePipParams()
                }
                this@PlayerActivity.updateVideoLayout()
            }
            this@PlayerActivity.lifecycleScope.launch {
                this@PlayerActivity.syncVideoSize()
            }
        }
    }

    private suspend fun controllerSeek(uri: Uri) {
        releaseController()
        val controller = this.controllerFuture?.await() ?: return
        MediaControllerHelper.setMediaUri(controller, uri)
    }
}
