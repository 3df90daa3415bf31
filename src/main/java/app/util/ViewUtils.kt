package app.util

import android.view.View

/**
 * The visibility helpers of AppContext.2.kt in call form, for the callers that pass the view.
 */
object ViewUtils {

    @JvmStatic
    fun setVisible(view: View?) = view.setVisible()

    @JvmStatic
    fun setGone(view: View?) = view.setGone()

    @JvmStatic
    fun setInvisible(view: View?) = view.setInvisible()

    @JvmStatic
    fun visible(view: View?) = view.setVisible()

    @JvmStatic
    fun gone(view: View?) = view.setGone()

    @JvmStatic
    fun show(view: View?) = view.setVisible()

    @JvmStatic
    fun hide(view: View?) = view.setGone()
}

fun View?.visible() = setVisible()

fun View?.show() = setVisible()

fun View?.gone() = setGone()

fun View?.hide() = setGone()

fun View?.invisible() = setInvisible()

fun makeVisible(view: View?) = view.setVisible()
