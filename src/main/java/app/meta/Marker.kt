package app.meta

/** Marks a static field for the code that reads the holder's fields by reflection. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Marker
