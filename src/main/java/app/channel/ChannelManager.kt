/*
 * Keeps the app context and a fallback channel, and asks a fixed, ordered list of readers for the
 * app's channel. init must run first, because the readers take their context from here. getChannel
 * returns the first non-empty answer, and getChannelBySource asks only the reader of one kind.
 */
package app.channel

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object ChannelManager {
    private var appContext: Context? = null
    private var initialized: Boolean = false
    private var defaultChannel: String = ""
    /**
     * The order sets priority: config, then turbo, then APK, then provider. A later reader is
     * asked only when every earlier one returned null or an empty string.
     */
    private val readers: Array<ChannelSource> by lazy {
        arrayOf<ChannelSource>(
            ConfigChannelReader(),
            TurboChannelReader(),
            ApkChannelReader(),
            ProviderChannelReader()
        )
    }

    fun getChannel(): String {

        for (r in readers) {
            val value = r.get()
            if (!value.isNullOrEmpty()) {
                return value
            }
        }
        return defaultChannel
    }

    fun getChannelBySource(platform: SourceKind): String {
        for (r in readers) {
            if (platform == r.getKind()) {
                // Unlike getChannel, an empty string from this reader is returned as it is; only
                // null falls back.
                return r.get() ?: defaultChannel
            }
        }
        return defaultChannel
    }

    fun getAppContext(): Context? {
        return appContext
    }

    internal fun init(context: Context, defaultChannel: String) {
        // Only the first call takes effect, so later calls keep the first fallback. setAppContext
        // can still replace the context.
        if (!initialized) {
            initialized = true
            this.defaultChannel = defaultChannel
            appContext = context
        }
    }

    internal fun setAppContext(context: Context?) {
        this.appContext = context
    }
}
