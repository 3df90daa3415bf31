package app.launch

import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchGateTest {

    @Test
    fun consentIsAskedForUntilTheUserGivesItThenRemembered() {
        val application = RuntimeEnvironment.getApplication()
        MMKV.initialize(application, application.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("gate", MMKV.MULTI_PROCESS_MODE))

        assertFalse(LaunchGate.isLaunchReady())
        LaunchGate.startLaunch()
        assertTrue(LaunchGate.isLaunchReady())
    }
}
