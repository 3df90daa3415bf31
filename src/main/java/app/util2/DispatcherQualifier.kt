package app.util2

/**
 * Runtime annotation that carries a dispatcher value.
 *
 * @param niaDispatcher The dispatcher this annotation refers to.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DispatcherQualifier(val niaDispatcher: AdError2)
