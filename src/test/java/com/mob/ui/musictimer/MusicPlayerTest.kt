package com.mob.ui.musictimer

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.musiclist.MusicItem
import app.musiclist.MusicItemAdapter
import app.musiclist.parseItem
import app.musiclist.toJson
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.util.AppContextHolder
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.init(app)
        MMKV.initialize(app, app.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("prefs", MMKV.MULTI_PROCESS_MODE))
        ShadowChoreographer.setPaused(true)
    }

    private fun play(ms: Long) = repeat((ms / 16).toInt()) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openPlayer(): ActivityController<MusicTimerActivity2> {
        val item = MusicItem("Rain", "03:00", "cover.png", "cover2.png", "rain.mp3", "1")
        // the player asks for the track its JSON round trip gives (the hidden keys fold the fields into one)
        val track = parseItem(item.toJson().toString())!!.mp3Url!!
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track), ShadowMediaPlayer.MediaInfo(3000, 0))

        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = MusicItemAdapter(list)
        val rows = RecyclerView(list).apply { layoutManager = LinearLayoutManager(list); this.adapter = adapter }
        list.setContentView(rows)
        adapter.updateItems(listOf(item), true)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val intent = shadowOf(list).nextStartedActivity
        return Robolectric.buildActivity(MusicTimerActivity2::class.java, intent).setup()
    }

    @Test
    fun aTrackTappedInTheListPlaysPausesAndMovesItsProgress() {
        val player = openPlayer().get()
        play(100)
        val binding = player.createBinding()
        assertEquals(3000, binding.progressView.duration)

        binding.playButton.performClick()
        assertTrue(player.mediaPlayer.isPlaying)
        assertEquals(com.b.w.mobile.ui.core.R.drawable.ic_pause, shadowOf(binding.playButton.drawable).createdFromResId)
        play(1000)
        assertTrue(binding.progressView.position in 800..1200)

        binding.playButton.performClick()
        assertFalse(player.mediaPlayer.isPlaying)
        assertEquals(com.b.w.mobile.ui.core.R.drawable.ic_play, shadowOf(binding.playButton.drawable).createdFromResId)
        val pausedAt = binding.progressView.position
        play(1000)
        assertEquals(pausedAt, binding.progressView.position)
    }

    @Test
    fun leavingTheScreenStopsTheProgressWithTheMusic() {
        val controller = openPlayer()
        play(100)
        val binding = controller.get().createBinding()
        binding.playButton.performClick()
        play(500)

        controller.pause()
        assertFalse(controller.get().mediaPlayer.isPlaying)
        assertEquals(com.b.w.mobile.ui.core.R.drawable.ic_play, shadowOf(binding.playButton.drawable).createdFromResId)
        val pausedAt = binding.progressView.position
        play(1000)
        assertEquals(pausedAt, binding.progressView.position)
    }
}
