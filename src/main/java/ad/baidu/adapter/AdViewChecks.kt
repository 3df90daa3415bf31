package ad.baidu.adapter

import android.app.Activity
import android.view.ViewGroup

object AdViewChecks {
    @Suppress("UNUSED_PARAMETER")
    fun checkShowArgs(
        loadKey: String,
        uniqueKey: String,
        activity: Activity,
        appId: String,
        slotId: String,
        containerView: ViewGroup,
    ) {
        // Only the generated null checks on activity and containerView take effect here.
    }
}
