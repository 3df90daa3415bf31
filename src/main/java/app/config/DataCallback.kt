/*
 * Two-way outcome callback where onSuccess may carry data, null by default, and fail carries
 * nothing.
 */
package app.config

interface DataCallback<T> {

    fun onSuccess(data: T? = null)

    fun fail()
}
