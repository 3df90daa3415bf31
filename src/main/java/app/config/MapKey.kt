/*
 * Immutable wrapper around the single string mapAppKey, compared by value as a data class.
 */
package app.config

data class MapKey(

        val mapAppKey: String
)
