package adinit

/** Whether ad start-up work may run now; the splash turns it off while it owns the screen. */
object AdInit {
    @JvmField
    var enabled: Boolean = true
}
