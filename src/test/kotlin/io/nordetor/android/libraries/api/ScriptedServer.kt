/*
 * Serves fixed HTTP replies for tests, in order, and counts the requests it receives.
 */
package io.nordetor.android.libraries.api

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** A server on 127.0.0.1 that answers each request with the next scripted reply (the last one repeats). */
class ScriptedServer(private vararg val replies: Pair<Int, String>) : AutoCloseable {
    val requests = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The index stops at the last reply, so with replies A and B the requests get A, B, B, B
        // and so on, while requests counts them all.
        createContext("/") { exchange ->
            val (status, body) = replies[minOf(requests.getAndIncrement(), replies.lastIndex)]
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)
}
