// Stand-in for the bug-report server, an outside server that can't be had here: on 127.0.0.1 it
// takes reports posted as JSON to /api/submit and keeps each one it accepts in memory.
package bugreport

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class BugReportStandIn {
    private var server: HttpServer? = null

    /** The reports received, in order. */
    val reports: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Starts the server on a free port of 127.0.0.1 and returns the URL that reports are posted to. */
    fun start(): String {
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        httpServer.createContext(SUBMIT_PATH) { exchange -> exchange.use { receive(it) } }
        httpServer.start()
        server = httpServer
        return "http://127.0.0.1:${httpServer.address.port}$SUBMIT_PATH"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun receive(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST" || exchange.requestURI.path != SUBMIT_PATH) {
            return exchange.reply(if (exchange.requestMethod != "POST") 405 else 404, "{}")
        }
        val report = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()) as JsonObject }.getOrNull()
        val text = (report?.get("text") as? JsonPrimitive)?.takeIf { it.isString }?.content
        if (report == null || text.isNullOrBlank()) {
            return exchange.reply(400, """{"error":"A report needs a text"}""")
        }
        reports += report
        exchange.reply(200, "{}")
    }

    private fun HttpExchange.reply(status: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.set("Content-Type", "application/json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }

    private companion object {
        const val SUBMIT_PATH = "/api/submit"
    }
}
