package base

/** Settings the gatherers share, set by [com.b.w.core.detail.GatherEntry.init]. */
object SdkConfigHolder {
    @JvmField
    var debug: Boolean = false
}
