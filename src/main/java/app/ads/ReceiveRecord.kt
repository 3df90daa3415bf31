/*
 * Holds one receive entry: a drawable resource id plus time and amount text.
 */
package app.ads

import com.b.w.mobile.ui.core.R

/**
 * Every field has a default, so ReceiveRecord() builds with the iconRes drawable.
 */
data class ReceiveRecord(
    var avater: Int = R.drawable.iconRes,
    var receiveTime: String = "",
    var receiveAmount: String = ""
)
