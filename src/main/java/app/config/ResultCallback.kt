/*
 * Callback receiving one result; since it is contravariant in T, a handler for a supertype can
 * stand in.
 */
package app.config

interface ResultCallback<in T> {

    fun onResult(result: T)
}
