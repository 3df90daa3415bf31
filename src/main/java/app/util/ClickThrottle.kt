/*
 * Both checks share lastTime, so a call accepted by either one blocks both for the next 500 ms.
 */
package app.util

/**
 * 在指定时间间隔内仅触发一次，用于避免重复快速点击
 */
object ClickThrottle {

    /**
     * 上次点击的时间戳
     */
    @JvmField
    var lastTime: Long = 0
    const val INTERVAL_MS = 500L

    fun isValidClick(): Boolean {
        val timeInMillis = System.currentTimeMillis()
        // Needs strictly more than 500 ms, so a gap of exactly 500 ms is rejected here. Because of
        // abs, a clock set back by more than 500 ms also passes.
        return if (Math.abs(timeInMillis - lastTime) > INTERVAL_MS) {
            lastTime = timeInMillis
            true
        } else false
    }

    /**
     * 限制同时触发，以第一次触发为准
     */
    fun isFirstTrigger(): Boolean {
        val timeInMillis = System.currentTimeMillis()
        // A gap of exactly 500 ms is accepted here. A rejected call leaves lastTime unchanged, so
        // the first call of a burst wins.
        if (Math.abs(timeInMillis - lastTime) < INTERVAL_MS) return false
        lastTime = timeInMillis
        return true
    }

}
