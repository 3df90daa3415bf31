package video.player.ui

import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.ui.PlayerView
import app.dialog.AlertDialogBuilder
import logging.Logger
import app.media.ResizeMode
import app.player.MediaControllerHelper
import com.app.mobile.ui.videoplayer.R
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

class PlayerActivity : ComponentActivity() {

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
                if (activity.mediaController?.hasNextMediaItem() == true) {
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
