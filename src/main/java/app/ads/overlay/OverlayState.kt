package app.ads.overlay

// Whether an overlay covers the app's screens; ads and pop-ups wait while it does
object OverlayState {

    @Volatile
    @JvmStatic
    var showing: Boolean = false

    @JvmStatic
    fun isShowing(): Boolean = showing

    @JvmStatic
    fun isActive(): Boolean = showing

    @JvmStatic
    fun isShown(): Boolean = showing

    @JvmStatic
    fun isOverlayShown(): Boolean = showing

    @JvmStatic
    fun isOverlayShowing(): Boolean = showing
}
