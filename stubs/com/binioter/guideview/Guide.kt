// Stand-in for the guide-view library (com.binioter:guideview), which no registry serves. Only the members the
// app calls.
package com.binioter.guideview

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * A dimmed overlay over the activity's content (or over a given parent) holding the components' views.
 * A tap on it dismisses it, unless the builder made it untouchable outside the targets; then a tap on a
 * target does.
 */
class Guide internal constructor(private val builder: GuideBuilder) {

    private var overlay: FrameLayout? = null

    val isShowing: Boolean get() = overlay != null

    fun show(activity: Activity) = show(activity, null)

    fun show(activity: Activity, parent: ViewGroup?) {
        if (overlay != null || activity.isFinishing) return
        val host: ViewGroup = parent ?: activity.requireViewById(android.R.id.content)
        val view = FrameLayout(activity)
        view.setBackgroundColor(Color.argb(builder.alpha.coerceIn(0, 255), 0, 0, 0))
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val inflater = LayoutInflater.from(activity)
        builder.components.forEach { component ->
            val child = component.getView(inflater)
            child.translationX = component.getXOffset().toFloat()
            child.translationY = component.getYOffset().toFloat()
            column.addView(child)
        }
        view.addView(column, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        if (builder.outsideTouchable) {
            view.setOnClickListener { dismiss() }
        } else {
            view.isClickable = true
            builder.targets.forEach { target -> target.setOnTouchListener { _, _ -> dismiss(); false } }
        }
        host.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = view
        builder.listener?.onShown()
    }

    /** Shows the guide over [activity] (obfuscated name of [show]). */
    fun AA475ppppp9(activity: Activity) = show(activity)

    fun dismiss() {
        val view = overlay ?: return
        overlay = null
        builder.targets.forEach { it.setOnTouchListener(null) }
        (view.parent as? ViewGroup)?.removeView(view)
        builder.listener?.onDismiss()
    }
}
