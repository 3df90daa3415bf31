package appserver

import androidx.core.app.proto.Response
import com.google.protobuf.Any
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.UnknownFieldSet
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Stand-in for the app's server (not part of this project). It listens on 127.0.0.1 at a free port and
 * points the app at itself through the "TestBaseUrl" setting (see app.meta.ConfigKey). Its paths are hidden,
 * so it tells requests apart by body alone: a protobuf request carrying the identity block (field 1) gets
 * code 200 with an empty answer message in data, which every caller parses (nothing known about the user:
 * not signed in, no VIP, no config, no reward); any other body gets code 400; a request with no protobuf
 * body (form or GET) gets HTTP 404.
 */
class AppServer private constructor(private val server: HttpServer) : Closeable {

    val baseUrl: String = "http://127.0.0.1:${server.address.port}/"

    private fun answer(exchange: HttpExchange) {
        exchange.use {
            val body = it.requestBody.readBytes()
            if (it.requestMethod != "POST" || it.requestHeaders.getFirst("Content-Type") != PROTOBUF) {
                it.sendResponseHeaders(404, -1)
                return
            }
            val reply = if (carriesIdentity(body)) {
                Response.CommonResponse.newBuilder().setCode(200).setData(Any.getDefaultInstance())
            } else {
                Response.CommonResponse.newBuilder().setCode(400).setMsg("not a request of the app")
            }.build().toByteArray()
            it.responseHeaders.add("Content-Type", PROTOBUF)
            it.sendResponseHeaders(200, reply.size.toLong())
            it.responseBody.write(reply)
        }
    }

    private fun carriesIdentity(body: ByteArray): Boolean = try {
        val common = UnknownFieldSet.parseFrom(body).getField(1).lengthDelimitedList
        common.size == 1 && UnknownFieldSet.parseFrom(common[0]).hasField(1)
    } catch (e: InvalidProtocolBufferException) {
        false
    }

    override fun close() {
        if (System.getProperty(SETTING) == baseUrl) System.clearProperty(SETTING)
        server.stop(0)
    }

    companion object {
        private const val SETTING = "TestBaseUrl"
        private const val PROTOBUF = "application/x-protobuf"

        /** Starts a server and sets the app's "TestBaseUrl" to it. */
        @JvmStatic
        fun start(): AppServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val server = AppServer(http)
            http.createContext("/") { server.answer(it) }
            http.start()
            System.setProperty(SETTING, server.baseUrl)
            return server
        }
    }
}
