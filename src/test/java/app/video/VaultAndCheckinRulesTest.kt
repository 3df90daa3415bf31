/*
 * Checks the storage rules of the vault and check-in view models directly, with no screens, over
 * the MMKV-backed PreferenceStore that the @Before step installs. The vault test adds three videos
 * and then removes by index. The check-in test seeds a JSON array under the model's key, reads it
 * back by month, and removes one record by its position in the full stored list.
 */
package app.video

import app.calendar3.CheckInViewModel
import app.calendar3.HistoryEntry
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import com.tencent.mmkv.MMKV
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VaultAndCheckinRulesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    // What start-up does: the settings store over the app's MMKV file
    @Before
    fun start() {
        MMKV.initialize(app, app.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("prefs", MMKV.MULTI_PROCESS_MODE))
    }

    @Test
    fun vaultKeepsEveryAddedVideoAndDropsOnlyTheOneRemoved() {
        val vault = MediaHistoryViewModel(app)
        listOf("a", "b", "c").forEachIndexed { i, name ->
            vault.addHistory("/movies/$name.mp4", "video", "file:///movies/$name.mp4", "$name.mp4", "${1_700_000_000 + i}")
        }
        assertEquals(3, vault.getMediaList("video")!!.size)

        // Index 1 removes one of the three entries; index 7 is past the end, and the count staying
        // at 2 shows that this call neither removes anything nor throws.
        vault.removeHistory("video", 1)
        vault.removeHistory("video", 7)

        assertEquals(2, vault.getMediaList("video")!!.size)
    }

    @Test
    fun checkInsAreListedByMonthAndRemovedByTheirPlaceInTheStoredList() {
        val notes = CheckInViewModel(app)
        val january = HistoryEntry("1", "run", "2024-01-05", 1000L)
        val february = HistoryEntry("2", "swim", "2024-02-05", 2000L)
        val januaryAgain = HistoryEntry("3", "walk", "2024-01-06", 1001L)
        val stored = JSONArray()
        listOf(january, february, januaryAgain).forEach { stored.put(JSONObject(it.toJson())) }
        PreferenceStore.putString(notes.recordsKey, stored.toString())

        // Month lists keep the stored order: January gives 1000 then 1001, and February gives
        // 2000.
        assertEquals(listOf(1000L, 1001L), notes.getRecordsForMonth(1)!!.map { it.timestamp })
        assertEquals(listOf(2000L), notes.getRecordsForMonth(2)!!.map { it.timestamp })

        // Month 1 lists 1000 and 1001; its item 1 (1001) sits at index 2 of the full list [1000,
        // 2000, 1001], and removing index 2 leaves 1000 and 2000.
        notes.removeRecord(notes.getRecords()!!.indexOf(notes.getRecordsForMonth(1)!![1]))

        assertEquals(listOf(1000L, 2000L), notes.getRecords()!!.map { it.timestamp })
    }
}
