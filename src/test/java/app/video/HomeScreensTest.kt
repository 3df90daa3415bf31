/*
 * Walks the screens reached from the home tabs, each opened on its own without the app's full
 * start. The @Before step sets up the context holder, toasts, an MMKV-backed PreferenceStore and a
 * version name. open builds and shows an activity and drains posted work, and row lays a
 * RecyclerView out at a fixed size so that a row's view holder exists. Tests seed vault or
 * check-in records straight into storage and click through the screens. They then check the next
 * started activity's class, a dialog, a toast, a window flag or the stored data.
 */
package app.video

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.about.AboutActivity
import app.account2.AccountSettingsActivity
import app.browser.BrowserActivity
import app.calendar3.CheckInViewModel
import app.calendar3.CheckinFragment
import app.calendar3.DatePickerActivity
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.ui2.MainActivity
import app.ui2.PinActivity
import app.util.AppContextHolder
import app.util.ToastUtils
import app.util3.PolicyActivity
import com.app.mobile.ui.videoplayer.VideoPlayerActivity
import com.app.mobile.ui.videoplayer.VideoPlayerActivity2
import com.b.w.mobile.ui.core.FragmentHostActivity
import com.b.w.mobile.ui.core.R
import com.tencent.mmkv.MMKV
import app.calendar3.HistoryEntry
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import video.MediaPickerActivity
import video.player.ui.PlayerActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    // What start-up does: context, toasts, the settings store
    @Before
    fun start() {
        AppContextHolder.init(app)
        ToastUtils.init(app)
        // MMKV is set up in the test's files directory, and its prefs instance in multi-process
        // mode becomes PreferenceStore's backing store; the check-in records below are written
        // through it and read back by the view model.
        MMKV.initialize(app, app.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("prefs", MMKV.MULTI_PROCESS_MODE))
        // The installed build's version, as the manifest gives it
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
    }

    /**
     * Runs main-looper work that falls due within one second of Robolectric's paused clock, which
     * lets posted UI updates and dialog results settle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The intent gets this class set on it, the activity is driven through setup() and made
     * visible, and then the looper is idled once. Callers that receive a started intent pass it
     * here, so the next screen opens with that intent's extras.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().visible().get().also { idle() }

    private fun RecyclerView.row(position: Int): View {
        // Measuring at exactly 1080 by 1920 and laying out at that size makes the RecyclerView
        // bind its rows; without this, findViewHolderForAdapterPosition returns null and the !!
        // throws. Only rows that fit in that area can be fetched.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Breadth-first search from the window's decor view that returns the first WebView it meets,
     * and throws if the tree holds none.
     */
    private fun Activity.webView(): WebView {
        val pages = mutableListOf(window.decorView)
        while (pages.isNotEmpty()) {
            val view = pages.removeAt(0)
            if (view is WebView) return view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { pages += view.getChildAt(it) }
        }
        throw AssertionError("no web view")
    }

    // The check-in tab: a month's records, one deleted from that month's list, then a new one added
    @Test
    fun checkInTabDeletesTheRecordPickedInAMonthAndAddsANewOne() {
        // The records are stored as a JSON array under the model's own key before the screen
        // opens: two in January (1000 and 1001) and one in February (2000).
        val notes = CheckInViewModel(app)
        val stored = JSONArray()
        listOf(HistoryEntry("1", "run", "2024-01-05", 1000L), HistoryEntry("2", "swim", "2024-02-05", 2000L),
            HistoryEntry("3", "walk", "2024-01-06", 1001L)).forEach { stored.put(JSONObject(it.toJson())) }
        PreferenceStore.putString(notes.recordsKey, stored.toString())
        val home = open(FragmentActivity::class.java)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, CheckinFragment()).commitNow()
        idle()

        // A click on row 0 of the month grid lists that month's records; the count of 2 matches
        // the two January entries.
        home.findViewById<RecyclerView>(R.id.monthGrid)!!.row(0).performClick()
        idle()
        val records = home.findViewById<RecyclerView>(R.id.recordList)!!
        assertEquals(2, records.adapter!!.itemCount)
        // After the positive button confirms, the stored list keeps 1000 and 2000, so the January
        // record at row 1 (1001) was removed from its own place in the full list.
        records.row(1).findViewById<View>(R.id.deleteImage)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(1000L, 2000L), notes.getRecords()!!.map { it.timestamp })

        // The add button starts DatePickerActivity, which the test then opens with that same
        // intent so any extras it carries arrive.
        home.findViewById<View>(R.id.addButton)!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(DatePickerActivity::class.java.name, next.component!!.className)
        val add = open(DatePickerActivity::class.java, next)
        add.findViewById<EditText>(R.id.contentInput)!!.setText("read")
        // Saving finishes the screen and brings the stored list to three records.
        add.findViewById<View>(R.id.saveButton)!!.performClick()
        assertTrue(add.isFinishing)
        assertEquals(3, notes.getRecords()!!.size)
    }

    // The vault's multi-select screen: the picked video leaves the vault
    @Test
    fun multiSelectScreenRemovesThePickedVideoFromTheVault() {
        // Two vault entries are added through the view model before the screen opens; getMediaList
        // is later called with the same second argument, so it reads back this list.
        val vault = MediaHistoryViewModel(app)
        vault.addHistory("/movies/a.mp4", "", "file:///movies/a.mp4", "a.mp4", "1700000000")
        vault.addHistory("/movies/b.mp4", "", "file:///movies/b.mp4", "b.mp4", "1700000001")
        val screen = open(PageSelectActivity::class.java)

        // A click on row 0's container picks that video; confirm then leaves one of the two
        // entries and finishes the screen.
        screen.findViewById<RecyclerView>(R.id.list)!!.row(0).findViewById<View>(R.id.container)!!.performClick()
        screen.findViewById<View>(R.id.confirm)!!.performClick()
        idle()

        assertEquals(1, vault.getMediaList("")!!.size)
        assertTrue(screen.isFinishing)
    }

    // The vault menu: no PIN yet, so its content stays hidden and the first button opens the PIN screen
    @Test
    fun vaultMenuOpensThePinScreen() {
        val menu = open(MainActivity::class.java)
        assertEquals(View.INVISIBLE, menu.findViewById<View>(R.id.contentView)!!.visibility)

        // Only the started intent is checked here; the PIN screen itself is not opened.
        menu.findViewById<View>(R.id.btnDetailA)!!.performClick()

        assertEquals(PinActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
    }

    // The tools tab's screenshot switch blocks screenshots of the app's screens
    @Test
    fun screenshotSwitchSecuresTheWindow() {
        val screen = open(VideoPlayerActivity2::class.java)
        // The flag is read afresh on each call, so the values before and after the click can be
        // compared.
        val secure = { screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
        val before = secure()

        // The test does not assume a starting state: one click on fullscreenIcon must flip
        // FLAG_SECURE whichever way it began.
        screen.findViewById<View>(R.id.fullscreenIcon)!!.performClick()

        assertEquals(!before, secure())
    }

    // The player guide: three slides, and closing it turns the guide off
    @Test
    fun playerGuideShowsItsSlidesAndCloses() {
        val guide = open(VideoPlayerActivity::class.java)
        // The pager's adapter count is read straight after open, so the three slides are in place
        // once creation and the first idle are done.
        assertEquals(3, guide.findViewById<ViewPager2>(R.id.pager)!!.adapter!!.itemCount)

        guide.findViewById<View>(R.id.closeButton)!!.performClick()

        assertTrue(guide.isFinishing)
    }

    // The about screen: its privacy link opens the in-app browser; nine taps on the icon show the debug information
    @Test
    fun aboutScreenOpensThePolicyAndShowsDebugInformation() {
        val about = open(AboutActivity::class.java)

        about.findViewById<View>(R.id.tvPrivacy)!!.performClick()
        assertEquals(BrowserActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)

        // After nine clicks on the icon a dialog is showing; its content is not checked.
        repeat(9) { about.findViewById<View>(R.id.ivIcon)!!.performClick() }
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }

    // The privacy policy screen loads the policy page
    @Test
    fun policyScreenLoadsThePrivacyPolicy() {
        val policy = open(PolicyActivity::class.java)

        // The expected URL comes from the privacy_policy_url string resource and is compared with
        // the URL last loaded by the WebView found in the screen's view tree.
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(policy.webView()).lastLoadedUrl)
    }

    // The about/settings tab: the about row opens the about screen, the version row toasts the version, the service row opens the service page in the fragment host
    @Test
    fun aboutTabOpensAboutShowsTheVersionAndOpensTheServicePage() {
        // A bare FragmentActivity hosts the tab, which is added to android.R.id.content with
        // commitNow so that its binding exists before the clicks.
        val home = open(FragmentActivity::class.java)
        val tab = VideoFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        tab.binding.aboutItem.performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The toast text is checked only at its end, against the 1.0.0 set on the package info in
        // @Before; the idle lets the toast post.
        tab.binding.versionItem.performClick()
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("1.0.0"))
        // webItem starts FragmentHostActivity, while the privacy link on the about screen starts
        // BrowserActivity.
        tab.binding.webItem.performClick()
        assertEquals(FragmentHostActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    // The account settings menu: four rows; the second opens the in-app browser
    @Test
    fun accountSettingsListsItsMenuAndOpensAPage() {
        val settings = open(AccountSettingsActivity::class.java)
        // The binding gives the activity's RecyclerView directly; four rows are bound, and a click
        // on row 1's container starts BrowserActivity.
        val menu = settings.binding.recyclerView
        assertEquals(4, menu.adapter!!.itemCount)

        menu.row(1).findViewById<View>(R.id.container)!!.performClick()

        assertEquals(BrowserActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    // The vault tab: the vault's videos are listed, a tap plays one, a long press deletes one
    @Test
    fun vaultTabListsPlaysAndDeletesTheVaultVideos() {
        // Both seeded entries appear in the tab's list once the looper has been idled after the
        // commit.
        val vault = MediaHistoryViewModel(app)
        vault.addHistory("/movies/a.mp4", "", "file:///movies/a.mp4", "a.mp4", "1700000000")
        vault.addHistory("/movies/b.mp4", "", "file:///movies/b.mp4", "b.mp4", "1700000001")
        val home = open(FragmentActivity::class.java)
        val tab = VideoPickerFragment()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        val list = tab.binding.privacyVideoList
        assertEquals(2, list.adapter!!.itemCount)

        // A tap on row 0 starts PlayerActivity. A long press on row 1 asks in an AlertDialog, and
        // its positive button removes that entry from storage and from the adapter, leaving one in
        // each.
        list.row(0).findViewById<View>(R.id.container)!!.performClick()
        assertEquals(PlayerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        list.row(1).findViewById<View>(R.id.container)!!.performLongClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(1, vault.getMediaList("")!!.size)
        assertEquals(1, list.adapter!!.itemCount)
    }

    // The media picker lists the vault; a tap previews the item, the choose button opens the multi-select screen
    @Test
    fun mediaPickerListsTheVaultAndOpensPreviewAndMultiSelect() {
        // A single picture entry makes the picker's list one row long.
        MediaHistoryViewModel(app).addHistory("/pictures/a.jpg", "", "file:///pictures/a.jpg", "a.jpg", "1700000000")
        val picker = open(MediaPickerActivity::class.java)
        val list = picker.createBinding().rvPrivacyVideo
        assertEquals(1, list.adapter!!.itemCount)

        list.row(0).performClick()
        // A row tap starts VideoDetailActivity, the preview, and the choose button starts
        // PageSelectActivity, the multi-select screen.
        assertEquals(VideoDetailActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        picker.createBinding().tvVideoChoose.performClick()
        assertEquals(PageSelectActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
    }

    // The tools tab: its buttons open the picker, the vault menu, the screenshot switch and the account settings
    @Test
    fun toolsTabOpensItsScreens() {
        val home = open(FragmentActivity::class.java)
        val tab = VideoPickerFragment2()
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        // Clicks a view and returns the class of the activity it started; each call consumes the
        // next started intent, so each of the four checks below sees only its own click.
        val opened = { view: View -> view.performClick(); shadowOf(home).nextStartedActivity.component!!.className }

        assertEquals(MediaPickerActivity::class.java.name, opened(tab.binding.playerPhotoImage))
        assertEquals(MainActivity::class.java.name, opened(tab.binding.settingImage))
        assertEquals(VideoPlayerActivity2::class.java.name, opened(tab.binding.jmImage))
        assertEquals(AccountSettingsActivity::class.java.name, opened(tab.binding.jcImage))
    }
}
