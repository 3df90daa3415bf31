/*
 * Runs a subclass's onInit at most once and its onLoad at most once per loader, timing each and
 * logging it with the platform id. loadIfReady handles init on its first call, but load only once
 * SdkLauncher.inited is true, so callers may repeat it until loading happens. Overriding
 * shouldPostToMain queues both steps on the main looper instead.
 */
package ads.base

import adsdk.platform.BaseAdLauncher
import adsdk.platform.SdkLauncher
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.util3.Strings.StringDecoder
import logging.Logger

/**
 * 广告加载器基类.
 */
abstract class BaseAdLoader {
    /**
     * Set as soon as onLoad is run or posted, so isLoaded can be true while a posted load is still
     * pending.
     */
    private var loaded = false
    private var initialized = false

    abstract fun getPlatformId(): Int

    val platformKey: String?
        get() = BaseAdLauncher.instance.getPlatformName(getPlatformId())

    /**
     * Init is handled before load in the same call; when posting, both runnables queue on the main
     * looper in that order.
     */
    fun loadIfReady(context: Context) {
        if (!initialized) {
            if (shouldPostToMain()) {
                Handler(Looper.getMainLooper()).post(Runnable { BaseAdLoader.timedInit(this, context) })
            } else {
                BaseAdLoader.timedInit(this, context)
            }
            initialized = true
        }
        if (!loaded && SdkLauncher.inited) {
            if (shouldPostToMain()) {
                Handler(Looper.getMainLooper()).post(Runnable { BaseAdLoader.timedLoad(this, context) })
            } else {
                BaseAdLoader.timedLoad(this, context)
            }
            loaded = true
        }
    }

    /**
     * The default false runs onInit and onLoad on the caller's thread.
     */
    open fun shouldPostToMain(): Boolean {
        return false
    }


    open fun onInit(context: Context) {
        //default
    }

    abstract fun onLoad(context: Context)

    val isLoaded: Boolean
        get() = loaded

    val isInitialized: Boolean
        get() = initialized

    companion object {
        private fun timedInit(loader: BaseAdLoader, context: Context) {
            // elapsedRealtime is monotonic, so wall-clock changes do not skew the logged duration.
            val t0 = SystemClock.elapsedRealtime()
            loader.onInit(context)
            Logger.tag(StringDecoder.decodeString("", ""))
                .log(
                    (StringDecoder.decodeString("", "") + loader.getPlatformId()
                            + StringDecoder.decodeString("", "") + (SystemClock.elapsedRealtime() - t0)
                            + StringDecoder.decodeString("", ""))
                )
        }

        private fun timedLoad(loader: BaseAdLoader, context: Context) {
            val t0 = SystemClock.elapsedRealtime()
            loader.onLoad(context)
            Logger.tag(StringDecoder.decodeString("", ""))
                .log(
                    (StringDecoder.decodeString("", "") + loader.getPlatformId()
                            + StringDecoder.decodeString("", "") + (SystemClock.elapsedRealtime() - t0)
                            + StringDecoder.decodeString("", ""))
                )
        }
    }
}
