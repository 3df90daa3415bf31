/*
 * Runs a subclass's setup in two phases by posting onCreate, then onStart, to the main looper, so
 * init can be called repeatedly. The created and started flags let each phase be posted at most
 * once, and onStart waits until SdkLauncher.inited is true.
 */
package adsdk.platform

import logging.Logger
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.util3.Strings

abstract class DeferredInitializer {

    var created = false
        private set
    var started = false
        private set

    abstract val tag: String
    abstract val platformId: Int
    abstract fun onStart(context: Context)
    open fun onCreate(context: Context) {}

    val statsKey: String?
        get() = BaseAdLauncher.instance.getPlatformName(platformId)

    val isConfigEnabled: Boolean
        get() = SdkLauncher.inited

    // Posts onCreate once, and onStart once while enabled, to the main thread
    fun init(context: Context) {
        if (!created) {
            val t0 = SystemClock.elapsedRealtime()
            // The logged time covers only the post call, because onCreate runs later on the main
            // thread.
            Handler(Looper.getMainLooper()).post { onCreate(context) }
            Logger.log(tag + Strings.decode("", "") + (SystemClock.elapsedRealtime() - t0) + Strings.decode("", ""))
            created = true
        }
        // While the check fails, started stays false, so a later init call posts onStart once it
        // passes.
        if (!started && isConfigEnabled) {
            val t0 = SystemClock.elapsedRealtime()
            Handler(Looper.getMainLooper()).post { onStart(context) }
            Logger.log(tag + Strings.decode("", "") + (SystemClock.elapsedRealtime() - t0) + Strings.decode("", ""))
            started = true
        }
    }
}
