/*
 * Opens the web page named by a string resource, either as a fragment hosted in
 * FragmentHostActivity or in BrowserActivity, and builds a byte payload that some browser launches
 * carry. createIntent and open read the same resource URL and attach buildSignature's output only
 * when their URL check passes. Both open and buildSignature record an event through AdEventSender
 * before doing their work.
 */
package app.jsbridge

import app.events.AdEventSender
import app.browser.BrowserActivity
import app.settings.StringMatcher
import app.settings.DeviceIdProvider
import app.util3.StringDecoder
import com.b.w.mobile.ui.core.FragmentHostActivity
import com.b.w.mobile.ui.core.R
import android.content.Context
import android.content.Intent

object WebLauncher {

    @JvmField
    val LABEL: String = StringDecoder.decode("", "")

    fun createIntent(context: Context): Intent {
        val url = context.resources.getString(R.string.web_page_url)
        // The payload is attached only when StringMatcher reports a match for the URL; otherwise
        // the intent carries the URL alone.
        return if (StringMatcher.matches("", "", url, "", "", url, false)) {
            BrowserActivity.LAUNCHER.createIntent(context, url, byteArray = buildSignature())
        } else {
            BrowserActivity.LAUNCHER.createIntent(context, url)
        }
    }

    fun open(context: Context) {
        val url = context.resources.getString(R.string.web_page_url)
        AdEventSender.getInstance().track()
        // When DeviceIdProvider reports availability, the resource URL is not used and the page
        // opens as WebPageFragment instead.
        if (DeviceIdProvider.isAvailable()) {
            FragmentHostActivity.Launcher.start(context, WebPageFragment::class.java, StringDecoder.decode("", ""))
        } else {
            if (url.contains(StringDecoder.decode("", ""))) {
                BrowserActivity.LAUNCHER.start(context, url, byteArray = buildSignature())
            } else {
                BrowserActivity.LAUNCHER.start(context, url)
            }
        }
    }

    // Request body built from fixed fields followed by the current time value.
    fun buildSignature(): ByteArray {
        AdEventSender.getInstance().track()
        // The time is read on every call, so two payloads differ even though the other fields stay
        // the same.
        val time = DeviceIdProvider.currentTime().toString()
        val guid = StringDecoder.decode("", "")
        val vid = StringDecoder.decode("", "")
        // Order is decoded prefix, guid, decoded separator, vid, decoded separator, then time;
        // toByteArray encodes the result as UTF-8.
        val duration = StringDecoder.decode("", "") + guid + StringDecoder.decode("", "") + vid + StringDecoder.decode("", "") + time
        return duration.toByteArray()
    }
}
