/*
 * Wraps a PopupWindow inflated from a layout resource and shows it centred, at the top or as a
 * drop-down. Each show method returns early if the popup is already showing. The popup is
 * focusable and outside-touchable, and this helper is its dismiss listener, so on close the
 * activity window's alpha goes back to 1, undoing dimBackground. The context is held weakly, and
 * the window changes are skipped once it is gone or is not an Activity.
 */
package app.config

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import java.lang.ref.WeakReference

class PopupHelper(context: Context, width: Int, heigth: Int, layoutId: Int) : ValueAnimator.AnimatorUpdateListener, PopupWindow.OnDismissListener {

    /**
     * Held weakly, so this helper alone does not keep the context from being collected, and
     * context then reads null.
     */
    private val contextRef: WeakReference<Context>

    private val context: Context?
        get() = contextRef.get()

    private val contentView: View
    private val popupWindow: PopupWindow

    init {
        contextRef = WeakReference(context)
        contentView = LayoutInflater.from(context).inflate(layoutId, null)
        popupWindow = PopupWindow(contentView, width, heigth)
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener(this)
    }

    fun dismiss() {
        if (popupWindow.isShowing)
            popupWindow.dismiss()
    }

    // A full-height popup is shrunk to the space below the anchor view
    fun adjustHeight(view: View) {
        if (popupWindow.height == WindowManager.LayoutParams.MATCH_PARENT) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            val screenHeight = view.resources.displayMetrics.heightPixels
            // Example: a 2000 px screen with the anchor's bottom at 300 gives a 1700 px popup.
            // Only a MATCH_PARENT height is changed, so once adjusted, later calls leave the
            // height as it is.
            val pwHeight = screenHeight - rect.bottom
            popupWindow.height = pwHeight
        }
    }

    fun getPopup(): PopupWindow? = popupWindow

    fun getLayoutView(): View? = contentView

    fun dimBackground() {
        try {
            val activity = context as? Activity ?: return
            val layoutParams = activity.window.attributes
            // Alpha 0.4 fades the whole activity window while the popup shows, and onDismiss sets
            // it back to 1.
            layoutParams.alpha = 0.4f
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity.window.attributes = layoutParams
        } catch (e: Exception) {
        }
    }

    fun showAtCenter(parent: View, width: Int, height: Int) {
        if (popupWindow.isShowing) return
        popupWindow.setBackgroundDrawable(null)
        popupWindow.showAtLocation(parent, Gravity.CENTER, width, height)
    }

    fun showAtTop(parent: View, width: Int, height: Int) {
        if (popupWindow.isShowing) return
        popupWindow.setBackgroundDrawable(null)
        popupWindow.showAtLocation(parent, Gravity.TOP or Gravity.CENTER_HORIZONTAL, width, height)
    }

    fun showDropDown(parent: View) {
        if (popupWindow.isShowing) return
        // Shrinks a MATCH_PARENT popup to the space below the anchor before dropping it down, so
        // it does not run past the bottom of the screen.
        adjustHeight(parent)
        popupWindow.showAsDropDown(parent)
    }

    fun showDropDownWithOffset(parent: View, width: Int, height: Int) {
        if (popupWindow.isShowing) return
        adjustHeight(parent)
        popupWindow.showAsDropDown(parent, width, height)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
    }

    override fun onDismiss() {
        try {
            val activity = context as? Activity ?: return
            val layoutParams = activity.window.attributes
            layoutParams.alpha = 1f
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity.window.attributes = layoutParams
        } catch (e: Exception) {
        }
    }

}
