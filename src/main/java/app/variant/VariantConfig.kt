package app.variant

/** The A/B variant that this install runs in: null while none is assigned. */
object VariantConfig {

    @Volatile
    var current: String? = null

    fun variant(): String? = current
}
