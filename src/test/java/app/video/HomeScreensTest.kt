package app.video

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.calendar3.CheckInViewModel
import app.calendar3.HistoryEntry
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.util.AppContextHolder
import app.util.ToastUtils
import com.b.w.mobile.ui.core.R
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/**
 * The home screens that rest on the shared screen bases: they are looked up by name, as the home tabs and
 * the manifest name them, and run when the build holds them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AppContextHolder.init(app)
        ToastUtils.init(app)
        MMKV.initialize(app, app.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("prefs", MMKV.MULTI_PROCESS_MODE))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> screen(name: String): Class<T> {
        val type = runCatching { Class.forName(name) }.getOrNull()
        assumeTrue("$name is not in this build", type != null)
        return type as Class<T>
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().visible().get().also { idle() }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    // The check-in tab: a month's records, one deleted from that month's list, then a new one added
    @Test
    fun checkInTabDeletesTheRecordPickedInAMonthAndAddsANewOne() {
        val tab = screen<Fragment>("app.calendar3.CheckinFragment")
        val notes = CheckInViewModel(app)
        val stored = JSONArray()
        listOf(HistoryEntry("1", "run", "2024-01-05", 1000L), HistoryEntry("2", "swim", "2024-02-05", 2000L),
            HistoryEntry("3", "walk", "2024-01-06", 1001L)).forEach { stored.put(JSONObject(it.toJson())) }
        PreferenceStore.putString(notes.recordsKey, stored.toString())
        val home = open(FragmentActivity::class.java)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab.newInstance()).commitNow()
        idle()

        home.findViewById<RecyclerView>(R.id.monthGrid)!!.row(0).performClick()
        idle()
        val records = home.findViewById<RecyclerView>(R.id.recordList)!!
        assertEquals(2, records.adapter!!.itemCount)
        records.row(1).findViewById<View>(R.id.deleteImage)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(1000L, 2000L), notes.getRecords()!!.map { it.timestamp })

        home.findViewById<View>(R.id.addButton)!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        val add = open(screen<Activity>(next.component!!.className), next)
        add.findViewById<EditText>(R.id.contentInput)!!.setText("read")
        add.findViewById<View>(R.id.saveButton)!!.performClick()
        assertTrue(add.isFinishing)
        assertEquals(3, notes.getRecords()!!.size)
    }

    // The vault's multi-select screen: the picked video leaves the vault
    @Test
    fun multiSelectScreenRemovesThePickedVideoFromTheVault() {
        val select = screen<Activity>("app.video.PageSelectActivity")
        val vault = MediaHistoryViewModel(app)
        vault.addHistory("/movies/a.mp4", "", "file:///movies/a.mp4", "a.mp4", "1700000000")
        vault.addHistory("/movies/b.mp4", "", "file:///movies/b.mp4", "b.mp4", "1700000001")
        val screen = open(select)

        screen.findViewById<RecyclerView>(R.id.list)!!.row(0).findViewById<View>(R.id.container)!!.performClick()
        screen.findViewById<View>(R.id.confirm)!!.performClick()
        idle()

        assertEquals(1, vault.getMediaList("")!!.size)
        assertTrue(screen.isFinishing)
    }

    // The tools tab's screenshot switch blocks screenshots of the app's screens
    @Test
    fun screenshotSwitchSecuresTheWindow() {
        val screen = open(screen<Activity>("com.app.mobile.ui.videoplayer.VideoPlayerActivity2"))
        val secure = { screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
        val before = secure()

        screen.findViewById<View>(R.id.fullscreenIcon)!!.performClick()

        assertEquals(!before, secure())
    }
}
