package app.proto

import app.api.ApiSigner
import app.meta.ConfigKeys
import okhttp3.OkHttpClient

/**
 * The client for the app's server. A request ([create]) carries a signed protobuf message, or form
 * fields, to an api path under [baseUrl]; its answer is read when its flow is collected.
 */
class ProtoClient(internal val http: OkHttpClient) {

    /** The base URL that ApiSigner's @ConfigKey fields name: the "TestBaseUrl" one when set, else "BaseFeeUrl". */
    val baseUrl: String
        get() = ConfigKeys.valueOf(ApiSigner::class.java, "KEY_TEST_BASE_URL")
            .ifEmpty { ConfigKeys.valueOf(ApiSigner::class.java, "KEY_BASE_FEE_URL") }

    fun create(api: String): ProtoRequestBase = ProtoRequestBase(this, api)

    companion object {
        @JvmField
        val factory = ProtoClient(OkHttpClient())
    }
}
