package app.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.b.w.mobile.ui.core.R
import android.view.LayoutInflater
import toaster.ToastManager
import toasterstyle.ToastStyle

object ToastUtils {

    init {
        ToastManager.setStyle(ToastStyle())
        val gravity = Gravity.TOP
        val xOffset = 0
        val yOffset = AppContextHolder.context!!.resources.getDimension(R.dimen.Kn3nn397Knn).toInt()
        ToastManager.setGravityAndOffset(gravity, xOffset, yOffset, 0f, 0f)
    }

    fun showResId(textId: Int) {
        ToastManager.showRes(textId)
    }

    fun show(text: String) {
        ToastManager.showText(text)
    }

    /**
     * 显示在指定位置
     */
    fun showWithGravity(text: String, gravity: Int) {
        ToastManager.setGravity(gravity)
        ToastManager.showText(text)
    }

    /**
     * 显示自定义布局
     */
    fun showView(context: Context, layoutId: Int) {
        with(Toast(context)) {
            view = LayoutInflater.from(context).inflate(layoutId, null)
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }


}
