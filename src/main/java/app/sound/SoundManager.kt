package app.sound

import android.media.AudioAttributes
import android.media.SoundPool
import androidx.lifecycle.ViewModel
import app.util.AppContextHolder

/**
 * Short sound effects from res/raw, played through one app-wide [SoundPlayer].
 */
object SoundManager {

    val instance: SoundManager get() = this

    val player: SoundPlayer by lazy { SoundPlayer() }

    fun play(resId: Int) {
        player.play(resId)
    }

    object SoundPlayer2 {
        val instance: SoundPlayer2 get() = this

        fun play(resId: Int) = SoundManager.play(resId)
    }

    /**
     * Plays raw sounds through a SoundPool: each sound is loaded once and played as soon as it
     * is ready. [loop] is the SoundPool loop count (0 plays once, -1 repeats until paused).
     */
    class SoundPlayer : ViewModel() {

        companion object {
            fun play(resId: Int) = SoundManager.play(resId)

            fun play2(resId: Int) = SoundManager.play(resId)
        }

        private class Request(val loop: Int, val playbackRate: Float)

        private val soundPool: SoundPool = SoundPool.Builder()
            .setMaxStreams(4)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
        private val soundIds = HashMap<Int, Int>()
        private val loaded = HashSet<Int>()
        private val pending = HashMap<Int, Request>()

        init {
            soundPool.setOnLoadCompleteListener { pool, soundId, status ->
                if (status != 0) return@setOnLoadCompleteListener
                loaded += soundId
                pending.remove(soundId)?.let { pool.play(soundId, 1f, 1f, 1, it.loop, it.playbackRate) }
            }
        }

        fun play(resId: Int, loop: Int = 0, playbackRate: Float = 1f) {
            val soundId = soundIds.getOrPut(resId) { soundPool.load(AppContextHolder.requireContext(), resId, 1) }
            if (soundId in loaded) {
                soundPool.play(soundId, 1f, 1f, 1, loop, playbackRate)
            } else {
                pending[soundId] = Request(loop, playbackRate)
            }
        }

        fun pause() = soundPool.autoPause()

        fun resume() = soundPool.autoResume()

        fun release() {
            soundPool.release()
            soundIds.clear()
            loaded.clear()
            pending.clear()
        }

        override fun onCleared() {
            release()
        }
    }
}
