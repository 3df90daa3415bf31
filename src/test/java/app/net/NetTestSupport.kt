package app.net

import android.app.Application
import android.os.Looper
import app.prefs.MmkvStore
import app.prefs.PreferenceStore
import app.util.AppContextHolder
import app.util.ToastUtils
import com.tencent.mmkv.MMKV
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** What AppInitializer does before any server call: the context holder, the preference store and the toasts. */
fun startApp(): Application {
    val application = RuntimeEnvironment.getApplication()
    AppContextHolder.init(application)
    MMKV.initialize(application, application.filesDir.absolutePath)
    PreferenceStore.delegate = MmkvStore(MMKV.mmkvWithID("", MMKV.MULTI_PROCESS_MODE))
    ToastUtils.init(application)
    return application
}

/**
 * A test rule: [startApp] before each test, then a handler in place of the crash reporter that the app installs at
 * start, which would end the test JVM on an uncaught exception. It lets pass what RecordDaoImpl's hidden table name
 * and SQL strings cause on coroutines (Room's "There is no table with name " for the screens and dialogs that observe
 * the withdraw items, errors thrown inside RecordDaoImpl, e.g. a withdrawal's delete, which may come late, in a later
 * test); it fails the test, once it has run, on the first other exception that went uncaught.
 */
class StartedApp : ExternalResource() {
    private val uncaught = CopyOnWriteArrayList<Throwable>()

    override fun before() {
        startApp()
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            if (e.message?.startsWith("There is no table with name") != true &&
                e.stackTrace.none { it.className.startsWith("app.wallet.RecordDaoImpl") }) uncaught += e
        }
    }

    override fun after() {
        uncaught.firstOrNull()?.let { throw it }
    }
}

/** Runs the main looper until [done] holds (the answers arrive on other threads). */
fun awaitOnMain(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/**
 * A server of the test's own (a RecordingServer) that answers every request with [body], for the calls whose answer
 * is JSON text (the stand-in AppServer answers protobuf).
 */
fun TextServer(body: String) = RecordingServer { 200 to body.toByteArray() }
