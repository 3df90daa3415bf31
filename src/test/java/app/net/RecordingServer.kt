package app.net

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A server of the test's own on loopback that keeps every request body and answers with the HTTP status and
 * body that [answer] gives for it. Like AppServer it points the app at itself through the TestBaseUrl setting.
 */
class RecordingServer(private val answer: (ByteArray) -> Pair<Int, ByteArray>) : Closeable {
    val bodies = CopyOnWriteArrayList<ByteArray>()

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            exchange.use {
                val body = it.requestBody.readBytes()
                bodies += body
                val (status, reply) = answer(body)
                it.sendResponseHeaders(status, if (reply.isEmpty()) -1 else reply.size.toLong())
                if (reply.isNotEmpty()) it.responseBody.write(reply)
            }
        }
        start()
    }

    init {
        System.setProperty("TestBaseUrl", "http://127.0.0.1:${server.address.port}/")
    }

    override fun close() {
        System.clearProperty("TestBaseUrl")
        server.stop(0)
    }
}
