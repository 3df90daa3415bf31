// Stand-in for the guide-view library (com.binioter:guideview), which no registry serves. Only the members the
// app calls, under the names the app's copy of the library gives them (the obfuscated setters are the builder's
// setTargetView, setAlpha, setHighTargetCorner, setHighTargetPadding, setOverlayTarget, setOutsideTouchable).
package com.binioter.guideview

import android.view.View

/** Builds a [Guide]: a dimmed overlay over the activity that points at target views with [Component]s. */
open class GuideBuilder {

    internal val targets = ArrayList<View>()
    internal var alpha = 150
    internal var corner = 0
    internal var padding = 0
    internal var overlayTarget = false
    internal var outsideTouchable = true
    internal val components = ArrayList<Component>()
    internal var listener: OnVisibilityChangedListener? = null

    interface OnVisibilityChangedListener {
        fun onShown()
        fun onDismiss()
    }

    /** The views the guide points at. */
    fun AAtt5384ttt(vararg views: View?): GuideBuilder = apply { views.filterNotNullTo(targets) }

    /** The overlay's alpha, 0..255. */
    fun A5ddddd560A(alpha: Int): GuideBuilder = apply { this.alpha = alpha }

    /** The corner radius of the highlight around the targets. */
    fun A7llAl841ll(corner: Int): GuideBuilder = apply { this.corner = corner }

    /** The padding of the highlight around the targets. */
    fun A803h4Ahhhh(padding: Int): GuideBuilder = apply { this.padding = padding }

    /** Whether the overlay covers the targets too. */
    fun AAm7mmmm407(overlay: Boolean): GuideBuilder = apply { overlayTarget = overlay }

    /** Whether a touch outside the targets dismisses the guide. */
    fun AAkkk824k9k(touchable: Boolean): GuideBuilder = apply { outsideTouchable = touchable }

    fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener): GuideBuilder =
        apply { this.listener = listener }

    fun addComponent(component: Component): GuideBuilder = apply { components.add(component) }

    fun createGuide(): Guide = Guide(this)

    /** [setOnVisibilityChangedListener], [addComponent] and [createGuide] under their obfuscated names. */
    fun AAii5ii15i(listener: OnVisibilityChangedListener): GuideBuilder = setOnVisibilityChangedListener(listener)

    fun A3c916ccAcc(component: Component): GuideBuilder = addComponent(component)

    fun A554mmmmAm7(): Guide = createGuide()
}

/** The builder under its obfuscated name, with its listener, whose onShown is obfuscated too. */
class A554mmmmAm7_2 : GuideBuilder() {

    interface A554mmmmAm7_3 : OnVisibilityChangedListener {
        fun A3c916ccAcc()
        override fun onShown() = A3c916ccAcc()
    }
}
