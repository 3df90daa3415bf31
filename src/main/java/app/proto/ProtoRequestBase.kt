package app.proto

import app.net.RequestHook
import com.google.protobuf.MessageLite
import com.google.protobuf.MessageOrBuilder
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * One request to the app's server: the api path, its params and hook, and the protobuf message it carries.
 * With a message it is a protobuf POST with the params in the query; with params alone a form POST;
 * with neither a GET.
 */
class ProtoRequestBase internal constructor(private val client: ProtoClient, val api: String) {

    private var hook: RequestHook? = null
    private val params = LinkedHashMap<String, String>()
    private var body: ByteArray? = null

    fun asBase(): ProtoRequestBase = this

    fun withHook(hook: RequestHook): ProtoRequestBase = apply { this.hook = hook }

    fun withParam(name: String, value: String): ProtoRequestBase = apply { params[name] = value }

    fun withParams(values: Map<String, Any>): ProtoRequestBase = apply {
        values.forEach { (name, value) -> params[name] = value.toString() }
    }

    /** Puts [message] in the request's body. */
    fun execute(message: MessageOrBuilder): ProtoRequestBase = apply {
        body = (message as? MessageLite ?: (message as MessageLite.Builder).build()).toByteArray()
    }

    /**
     * Sends the request and returns the answer's body (blocking). A non-empty [baseUrl] or [endpoint] stands
     * in for the client's base URL or the api path; an answer other than 2xx is an [IOException].
     */
    fun send(baseUrl: String = "", endpoint: String = ""): ByteArray {
        val base = baseUrl.ifEmpty { client.baseUrl }.toHttpUrl()
        val path = endpoint.ifEmpty { api }
        val url = (base.resolve(path) ?: throw IOException("bad api path: $path")).newBuilder()
        val builder = Request.Builder()
        val message = body
        if (message != null) {
            params.forEach { (name, value) -> url.addQueryParameter(name, value) }
            builder.post(message.toRequestBody(PROTOBUF))
        } else if (params.isNotEmpty()) {
            builder.post(FormBody.Builder().apply { params.forEach { (name, value) -> add(name, value) } }.build())
        }
        val http = hook?.interceptor?.let { client.http.newBuilder().addInterceptor(it).build() } ?: client.http
        http.newCall(builder.url(url.build()).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from ${response.request.url}")
            return response.body!!.bytes()
        }
    }

    private companion object {
        val PROTOBUF = "application/x-protobuf".toMediaType()
    }
}
