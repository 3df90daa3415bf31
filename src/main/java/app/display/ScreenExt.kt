/*
 * Activity shorthands that pass the activity on to ScreenUtils.
 */
package app.display

import android.app.Activity

fun Activity.getScreenWidth(): Int = ScreenUtils.getScreenWidth(this)

fun Activity.setFullScreen(fullScreen: Boolean) = ScreenUtils.setFullScreen(this, fullScreen)
