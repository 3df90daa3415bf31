/*
 * Immutable description of one tab: its name, label, normal and selected icons, and fragment, plus
 * a replaceable adornment.
 */
package app.video

import app.config.BaseBindingFragment

data class TabItem(
    val functionName: String,
    val tabTextResId: Int,
    val tabNormalIconResId: Int,
    val tabSelectedIconResId: Int,
    val tabFragment: BaseBindingFragment<*>,
    var tabAdorn: TabAdorn
)
