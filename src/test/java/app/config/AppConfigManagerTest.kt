package app.config

import androidx.core.app.proto.GetAppCfg
import androidx.core.app.proto.Response
import app.net.RecordingServer
import app.net.awaitOnMain
import app.net.startApp
import app.prefs.PrefsHolder
import com.google.protobuf.Any
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigManagerTest {

    // The answer's content is decrypted with a cipher named by hidden strings (they decode to ""), so the test
    // follows the job up to the request the server receives.
    @Test
    fun theConfigRequestCarriesTheDeviceIdentity() {
        val application = startApp()
        val answer = GetAppCfg.GetAppCfgResponse.newBuilder().setContent("c2VydmVyIGNvbmZpZw==").build()
        RecordingServer { 200 to Response.CommonResponse.newBuilder().setCode(200).setData(Any.pack(answer)).build().toByteArray() }.use { server ->
            AppConfigManager.fetchConfig()

            awaitOnMain { server.bodies.isNotEmpty() }
            val request = GetAppCfg.GetAppCfgRequest.parseFrom(server.bodies.single())
            assertEquals(application.packageName, request.common.pkgname)
            assertEquals(application.packageName, request.common.fpkgname)
        }
    }

    // The config's keys are hidden strings that decode to "", so every field reads the one "" entry.
    @Test
    fun theRewardSettingsComeFromTheSavedConfig() {
        startApp()
        PrefsHolder.getPrefs().putString("", "{\"\": {\"\": 5}}")

        assertEquals(5, AppConfigManager.settings.noviceRewardShow)
    }

    // The loaded config stays in the manager, which later tests in this JVM share: they start with none.
    @After
    fun forgetTheLoadedConfig() {
        PrefsHolder.getPrefs().remove("")
        AppConfigManager::class.java.getDeclaredField("cachedConfig").apply { isAccessible = true }.set(AppConfigManager, null)
    }
}
