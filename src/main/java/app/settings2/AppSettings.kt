/*
 * A process-wide mutable flag shared by all callers, off until something sets it.
 */
package app.settings2

object AppSettings {
    var enabled: Boolean = false
}
