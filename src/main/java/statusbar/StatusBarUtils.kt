/*
 * Sets the status bar appearance of an Activity's window through AndroidX WindowCompat.
 * setLightStatusBar alone sets the icon tone. setStatusBarStyle alone combines edge-to-edge
 * layout, bar colour and icon tone. Most other functions forward to one of these two, so a change
 * to either reaches every alias. Throughout, dark = true asks for dark icons.
 */
package statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.display.ScreenUtils

/**
 * Status bar helpers. "dark" means dark icons on a light status bar.
 */
object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = ScreenUtils.getStatusBarHeight(context).toInt()

    @JvmStatic
    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    /**
     * Dark (true) or light (false) status bar icons.
     */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, dark: Boolean) {
        val window = activity.window
        // Setting isAppearanceLightStatusBars to true draws dark icons for a light bar, so dark
        // maps straight onto it. If no controller is returned, the icons stay as they are.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = dark
    }

    /**
     * This alias and the ones below pass dark through unchanged, so setStatusBarDarkMode(activity,
     * true) also gives dark icons, not a dark bar.
     */
    @JvmStatic
    fun setLightMode(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    @JvmStatic
    fun setMode(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    @JvmStatic
    fun setStatusBarMode(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    @JvmStatic
    fun setStatusBarLight(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    @JvmStatic
    fun setStatusBarLightMode(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    @JvmStatic
    fun setStatusBarDarkMode(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    @JvmStatic
    fun setDarkIcons(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    /**
     * Lays the content out under the status bar, colours the bar and sets its icons.
     */
    @JvmStatic
    fun setStatusBarStyle(activity: Activity, color: Int, dark: Boolean) {
        val window = activity.window
        // With decor fitting off, content draws behind the status bar, so views that must stay
        // clear of it need their own inset.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = color
        setLightStatusBar(activity, dark)
    }

    /**
     * Uses Color.TRANSPARENT, as do all the two-argument styling aliases below, so the content
     * shows through the bar.
     */
    @JvmStatic
    fun setStatusBarStyle(activity: Activity, dark: Boolean) = setStatusBarStyle(activity, Color.TRANSPARENT, dark)

    @JvmStatic
    fun setStatusBar(activity: Activity, color: Int, dark: Boolean) = setStatusBarStyle(activity, color, dark)

    @JvmStatic
    fun setStatusBar(activity: Activity, dark: Boolean) = setStatusBarStyle(activity, dark)

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int, dark: Boolean) = setStatusBarStyle(activity, color, dark)

    @JvmStatic
    fun setColor(activity: Activity, color: Int, dark: Boolean) = setStatusBarStyle(activity, color, dark)

    @JvmStatic
    fun applyStatusBar(activity: Activity, color: Int, dark: Boolean) = setStatusBarStyle(activity, color, dark)

    /**
     * Replaces the colour's alpha with alpha, which ColorUtils requires to be 0 to 255. For
     * example, 0xFF2196F3 with alpha 128 becomes 0x802196F3, a half see-through bar.
     */
    @JvmStatic
    fun applyStatusBar(activity: Activity, color: Int, alpha: Int, dark: Boolean) =
        setStatusBarStyle(activity, ColorUtils.setAlphaComponent(color, alpha), dark)

    @JvmStatic
    fun setupStatusBar(activity: Activity, dark: Boolean) = setStatusBarStyle(activity, dark)

    @JvmStatic
    fun setTranslucentStatus(activity: Activity, dark: Boolean) = setStatusBarStyle(activity, dark)

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity, dark: Boolean) = setStatusBarStyle(activity, dark)

    @JvmStatic
    fun setEdgeToEdge(activity: Activity, dark: Boolean) = setStatusBarStyle(activity, dark)

    @JvmStatic
    fun setImmersive(activity: Activity, dark: Boolean) = setStatusBarStyle(activity, dark)

    @JvmStatic
    fun setWindowStatusBarColor(activity: Activity, dark: Boolean) = setStatusBarStyle(activity, dark)

    /**
     * Only styles the status bar like the other transparent forms; screen orientation is not
     * touched.
     */
    @JvmStatic
    fun applyScreenOrientation(activity: Activity, dark: Boolean) = setStatusBarStyle(activity, dark)

    /**
     * Unlike the three-argument overload, changes only the colour; decor fitting and icon tone
     * stay as they are.
     */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    @JvmStatic
    fun setStatusBarVisible(activity: Activity, visible: Boolean) {
        val window = activity.window
        // Without an insets controller the call returns and nothing is shown or hidden.
        val controller = WindowCompat.getInsetsController(window, window.decorView) ?: return
        if (visible) controller.show(WindowInsetsCompat.Type.statusBars())
        else controller.hide(WindowInsetsCompat.Type.statusBars())
    }
}

fun Activity.setStatusBarColor(color: Int) = StatusBarUtils.setStatusBarColor(this, color)
