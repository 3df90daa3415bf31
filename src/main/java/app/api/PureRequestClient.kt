/*
 * Builds a signed parameter map, posts it as a request in a coroutine on the process lifecycle,
 * and passes a parsed result to a callback. sendRequest merges caller entries over
 * buildBaseParams, then signs the merged map with signRequest and stores the signature under one
 * more key. It launches createPostRequest, and ResponseCollector turns each emitted string into a
 * callback call or a toast.
 */
package app.api

import app.config.LifecycleScopes
import app.config.ProtoFactory
import app.config.buildResponseFlow
import app.meta.ConfigKey
import app.proto.ProtoClient
import app.proto.ProtoRequestBase
import logging.Logger
import app.response.TimeSync
import app.settings.DeviceIdProvider
import app.util.AppContext
import app.util.ToastUtils
import app.util3.StringDecoder
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okio.ByteString.Companion.encodeUtf8

object PureRequestClient {

    @ConfigKey(name = "TestPureUrl")
    @JvmField
    val testPureUrl: String = StringDecoder.decode("", "")

    @ConfigKey(name = "PureUrl")
    @JvmField
    val pureUrl: String = StringDecoder.decode("", "")

    @JvmField
    val constant03: String = StringDecoder.decode("", "")
    @JvmField
    val constant04: String = StringDecoder.decode("", "")
    @JvmField
    val constant05: String = StringDecoder.decode("", "")
    @JvmField
    val constant06: String = StringDecoder.decode("", "")
    @JvmField
    val constant07: String = StringDecoder.decode("", "")
    @JvmField
    val constant08: String = StringDecoder.decode("", "")
    @JvmField
    val constant09: String = StringDecoder.decode("", "")
    @JvmField
    val constant10: String = StringDecoder.decode("", "")
    @JvmField
    val constant11: String = StringDecoder.decode("", "")
    @JvmField
    val constant12: String = StringDecoder.decode("", "")
    @JvmField
    val constant13: String = StringDecoder.decode("", "")
    @JvmField
    val constant14: String = StringDecoder.decode("", "")
    @JvmField
    val constant15: String = StringDecoder.decode("", "")
    @JvmField
    val constant16: String = StringDecoder.decode("", "")
    @JvmField
    val constant17: String = StringDecoder.decode("", "")
    @JvmField
    val constant18: String = StringDecoder.decode("", "")
    @JvmField
    val constant19: String = StringDecoder.decode("", "")
    @JvmField
    val constant20: String = StringDecoder.decode("", "")
    @JvmField
    val constant21: String = StringDecoder.decode("", "")
    @JvmField
    val constant22: String = StringDecoder.decode("", "")
    @JvmField
    val constant23: String = StringDecoder.decode("", "")
    @JvmField
    val constant24: String = StringDecoder.decode("", "")
    @JvmField
    val constant25: String = StringDecoder.decode("", "")
    @JvmField
    val constant26: String = StringDecoder.decode("", "")
    @JvmField
    val constant27: String = StringDecoder.decode("", "")
    @JvmField
    val constant28: String = StringDecoder.decode("", "")

    /**
     * Added only at the end of the signing input in signRequest, never into the sent parameters.
     */
    @JvmField
    val secretSuffix: String = StringDecoder.decode("", "")

    /**
     * Sent as a base parameter and also placed at the front of the signing input.
     */
    @JvmField
    val appKey: String = StringDecoder.decode("", "")

    fun sendRequest(onResponse: (GeoLocation?) -> Unit) {
        val params = mapOf(
            StringDecoder.decode("", "") to "",
        )
        val request = buildBaseParams(params)
        // The signature is computed before its own key is inserted, so it never covers itself.
        request[StringDecoder.decode("", "")] = signRequest(request)

        val owner = ProcessLifecycleOwner.get()
        // The process-wide lifecycle owner ties the launched work to the app process rather than
        // to any single screen.
        val scope = LifecycleScopes.lifecycleScopeOf("", "", owner, owner)

        scope.launch {
            val postRequest = createPostRequest(StringDecoder.decode("", ""), request)
            val type = ProtoFactory.create(String::class.java)
            val flow = buildResponseFlow<String>("", "", type, postRequest, type)

            // failures are ignored
            flow.catch {
            }.collect(
                ResponseCollector(onResponse)
            )
        }
    }

    // MD5 over the app key, the sorted "key=value" pairs (two keys left out), one parameter's value and the suffix
    fun signRequest(pureRequestBody: LinkedHashMap<String, Any>): String {
        // Sorting by natural String key order makes the signature independent of map insertion
        // order.
        val sortedParams = pureRequestBody.toSortedMap()

        var builder = ""

        // Example: entries b=2 and a=1 (neither excluded) build "a=1&b=2&".
        for ((key, value) in sortedParams) {
            if (key != StringDecoder.decode("", "") && key != StringDecoder.decode("", "")) {
                builder += "$key=$value&"
            }
        }

        // Drops the trailing "&". If every key is excluded or the map is empty, the builder is ""
        // and substring(0, -1) throws.
        val params = builder.substring(
            0,
            builder.length - 1
        )

        // A missing value for the looked-up key is appended as the text "null". okio's hex gives
        // 32 lowercase hex characters.
        return appKey
            .plus(params)
            .plus(sortedParams[StringDecoder.decode("", "")])
            .plus(secretSuffix)
            .encodeUtf8()
            .md5()
            .hex()
    }

    /**
     * Base entries are inserted first, so putAll lets caller entries with the same key replace
     * them.
     */
    fun buildBaseParams(
        params: Map<String, Any>?
    ): LinkedHashMap<String, Any> {

        return linkedMapOf<String, Any>(

            StringDecoder.decode("", "") to appKey,

            StringDecoder.decode("", "") to
                    TimeSync.instance.getElapsedMillis() / 1000,

            StringDecoder.decode("", "") to run {
                // update runs before getId. When getId returns null, the package name is used in
                // its place.
                DeviceIdProvider.getInstance().update()
                val id = DeviceIdProvider.getId()
                // The `!!` throws if AppContext.context has not been set.
                val packageName = AppContext.context!!.packageName
                id ?: packageName
            },

            StringDecoder.decode("", "") to
                    AppContext.context!!
                        .packageName,

            StringDecoder.decode("", "") to
                    AppContext.context!!
                        .packageManager
                        .getPackageInfo(
                            AppContext.context!!
                                .packageName,
                            0
                        )
                        .versionCode

        ).apply {
            if (params != null) {
                putAll(params)
            }
        }
    }

    fun createPostRequest(
        api: String,
        params: Map<String, Any>
    ): ProtoRequestBase {

        return ProtoClient

            .factory.create(api)

            .withParams(params)
    }

    /**
     * Receives each string the response flow emits. Strings that do not parse, or that parse to a
     * code other than 200, reach only the toast and never the callback.
     */
    class ResponseCollector(
        private val onResponse: (GeoLocation?) -> Unit
    ) : FlowCollector<String> {

        override suspend fun emit(value: String) {

            val response: ApiResponse? = parseRecord(value)

            // The null-safe comparison is false for a null parse result, which then takes the
            // toast branch with a null message.
            if (response?.code == 200) {

                Logger.loggerInstance.tag(
                    StringDecoder.decode("", "")
                ).log(
                    StringDecoder.decode("", "") + response.data
                )

                onResponse(response.data)

            } else {

                ToastUtils.showToast(response?.msg)
            }
        }
    }
}
