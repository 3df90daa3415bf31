/*
 * Checks that values written through the preference store's several accessors are read back after
 * MMKV and the store's delegate are set up again on the same id, as happens at an app restart.
 */
package app.prefs

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceStoreTest {

    // What AppInitializer.detach does at every start
    private fun start() {
        val application = RuntimeEnvironment.getApplication()
        MMKV.initialize(application, application.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("prefs", MMKV.MULTI_PROCESS_MODE))
    }

    @Test
    fun valuesWrittenThroughTheStoreSurviveARestart() {
        start()
        PreferenceStore.getInstance().putInt("finish_count", 3)
        PrefsHolder.prefs().putString("pin", "2468")
        PreferenceStore.prefs.putBoolean("auto_hide", false)

        // This second setup stands for a restart. The reads below go through different accessors
        // than the writes, so every entry point must reach the same backing store.
        start()

        assertEquals(3, PrefsHolder.PreferenceStore.get().getInt("finish_count", 0))
        assertEquals("2468", PreferenceStore.getInstance().getString("pin", ""))
        assertEquals(false, PrefsHolder.getInstance().getBoolean("auto_hide", true))
    }
}
