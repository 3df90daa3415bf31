/*
 * Stores a Gson-serialized LaunchConfig and a launch counter for each widget id in one private
 * SharedPreferences file. saveConfig and getConfig round-trip the config as JSON.
 * incrementLaunchCount reads the current count and then writes it back. removeWidget deletes both
 * of a widget's entries in a single edit.
 */
package app.dalnomex

import ads.feed.BuilderUtils as LogMessageBuilder
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.config.LaunchConfig
import app.util3.Strings.StringDecoder
import com.google.gson.Gson

class WidgetConfigStore(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(StringDecoder.decode("", ""), Context.MODE_PRIVATE)
    private val gson = Gson()

    companion object {
        @JvmField
        val prefsName = StringDecoder.decode("", "")
    }

    private fun configKey(id: Int) = LogMessageBuilder.build("", "", StringBuilder(), id)
    private fun launchCountKey(id: Int) = LogMessageBuilder.build("", "", StringBuilder(), id)

    fun saveConfig(id: Int, cfg: LaunchConfig) {
        prefs.edit { putString(configKey(id), gson.toJson(cfg)) }
    }

    fun removeWidget(id: Int) {
        prefs.edit {
            remove(configKey(id))
            remove(launchCountKey(id))
        }
    }

    fun getConfig(id: Int): LaunchConfig? =
        prefs.getString(configKey(id), null)?.let {
            try {
                gson.fromJson(it, LaunchConfig::class.java)
            } catch (_: Exception) {
                null
            }
        }

    /**
     * Defaults to 0 when nothing is stored, so the first incrementLaunchCount call stores and
     * returns 1.
     */
    fun getLaunchCount(id: Int): Int = prefs.getInt(launchCountKey(id), 0)

    fun incrementLaunchCount(id: Int): Int {
        val next = getLaunchCount(id) + 1
        prefs.edit { putInt(launchCountKey(id), next) }
        return next
    }
}
