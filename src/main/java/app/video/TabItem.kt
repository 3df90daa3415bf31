/*
 * Holds one tab's settings: its function name, text and icon resources for normal and selected
 * states, its page fragment, and an animation mode.
 */
package app.video

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.config.BaseBindingFragment
import androidx.viewbinding.ViewBinding

data class TabItem(
    val functionName: String,
    @param:StringRes val tabTextResId: Int,
    @param:DrawableRes val tabNormalIconResId: Int,
    @param:DrawableRes val tabSelectedIconResId: Int,
    val tabFragment: BaseBindingFragment<out ViewBinding>, // Tab 对应的 Fragment
    var tabAdorn:AnimatorUtils
)
