/*
 * Contract for advertising-ID sources: an availability check plus callback-based retrieval.
 */
package ads.identifier.api

interface AdIdProvider {
    fun requestAdvertisingId(getter: ApiResult?)
    fun isAvailable(): Boolean
}
