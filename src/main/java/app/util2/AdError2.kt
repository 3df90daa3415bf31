package app.util2

/**
 * The dispatchers that [DispatcherQualifier] can name.
 */
enum class AdError2 {
    Default,
    IO,
}
