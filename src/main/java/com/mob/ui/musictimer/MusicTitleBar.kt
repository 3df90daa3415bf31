/*
 * Horizontal bar with a back icon and a title text; setup() must be called to lay it out and
 * attach both children.
 */
package com.mob.ui.musictimer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The music player's title bar: a back arrow that closes the page and the track's title. */
class MusicTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val backView = ImageView(context)
    val titleView = TextView(context)

    fun setup() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The parent check lets setup() run more than once without adding the children twice.
        if (backView.parent == null) {
            backView.setImageResource(android.R.drawable.ic_menu_revert)
            addView(backView)
            addView(titleView)
        }
        // Does nothing when the context is not an Activity, e.g. a wrapped context.
        backView.setOnClickListener { (context as? Activity)?.finish() }
    }

    fun setTitleText(title: String) {
        titleView.text = title
    }
}
