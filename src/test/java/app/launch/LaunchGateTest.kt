/*
 * Checks the splash gate's consent switch. A new SplashViewModel starts in
 * ShowPrivacyDialogFragment, and once LaunchGate.startLaunch has run, a new one starts in Setup.
 */
package app.launch

import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchGateTest {

    @Test
    fun theSplashAsksForConsentUntilTheUserGivesItThenGoesStraightOn() {
        val application = RuntimeEnvironment.getApplication()
        MMKV.initialize(application, application.filesDir.absolutePath)
        PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("gate", MMKV.MULTI_PROCESS_MODE))

        assertEquals(LaunchState.ShowPrivacyDialogFragment, SplashViewModel(application).stateFlow.value)
        LaunchGate.startLaunch()
        // A second view model is built so that its initial state is read afresh, after
        // startLaunch.
        assertEquals(LaunchState.Setup, SplashViewModel(application).stateFlow.value)
    }
}
