/*
 * Looks up string resources by id through the application context held by ContextHolder.
 */
package app.config

import app.util.AppContextHolder as ContextHolder

object ResourceStrings {
    const val DEFAULT_LIMIT = 10000

    fun getString(configId: Int): String {
        return ContextHolder.instance.requireAppContext().getString(configId)
    }
}
