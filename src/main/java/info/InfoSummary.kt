package info

import android.os.Build
import app.settings.DeviceIdProvider

// One line about the device, for the about screen's debug information
object InfoSummary {

    fun summary(): String =
        "${Build.MANUFACTURER} ${Build.MODEL} / Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}) / ${DeviceIdProvider.getDeviceId()}"
}
