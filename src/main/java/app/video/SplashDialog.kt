/*
 * Shows a non-cancelable, untitled, transparent dialog pinned to the top centre of its owner
 * activity and closes it on its own after 3.5 seconds. onCreate sets the window's animation,
 * gravity, dim, focus flag and content, then starts the timer. onStart then sets the window's size
 * and vertical offset from dimension resources. Neither touch nor the back key closes it, so the
 * timer is the only path to dismissal shown here.
 */
package app.video

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.b.w.mobile.ui.core.R as CoreR
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import neo.android.ctscroge.tjb.R
import ui.binding.SplashBinding

/**
 * 开屏页面
 *
 * @property ownerActivity 操作活动
 * @constructor 开屏页面
 */
class SplashDialog(private val ownerActivity: Activity) : Dialog(ownerActivity) {

    /**
     * 当创建
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.attributes?.apply {
            windowAnimations = R.style.SplashAnimation
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        }
        window?.setDimAmount(0f)
        // The dialog does not take input focus, so focus stays with the activity beneath it.
        window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        // Android only accepts window features requested before content is set, so this call must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(SplashBinding.inflate(LayoutInflater.from(context)).root)

        //设置背景透明色
        window?.setBackgroundDrawable(ColorDrawable(0))

        // The timer runs in the process-wide scope, so it can outlive the owner activity. The
        // check below skips dismiss() once that activity is finishing or destroyed.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            delay(3500)
            if (!ownerActivity.isFinishing && !ownerActivity.isDestroyed) {
                dismiss()
            }
        }
    }

    /**
     * 在开始
     *
     */
    override fun onStart() {
        super.onStart()
        window?.attributes?.apply {
            // Because gravity is TOP, y acts as an offset down from the top edge, not from the
            // centre.
            width = context.resources.getDimension(CoreR.dimen.dialogWidth).toInt()
            height = context.resources.getDimension(CoreR.dimen.dialogHeight).toInt()
            y = context.resources.getDimension(R.dimen.splash_top).toInt()
        }
    }
}
