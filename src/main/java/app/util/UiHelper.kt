package app.util

import android.app.Activity

object UiHelper {

    // True when the activity's theme gives it a floating or translucent window
    // (Android 8.0 refuses a fixed orientation for such windows).
    fun resolveThemeBoolean(activity: Activity): Boolean {
        val attrs = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent)
        )
        try {
            return attrs.getBoolean(0, false) || attrs.getBoolean(1, false)
        } finally {
            attrs.recycle()
        }
    }
}
