package app.wallet

import android.app.Activity
import android.content.Intent

/** Hands a text to the system share sheet. */
object ShareUtils {
    fun share(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
