/*
 * Stand-in for the theme CDN (not reachable here): a static file server on 127.0.0.1 that serves a
 * folder of theme files (<domain>/theme.json, assets, language packs) for HEAD and GET. Point the
 * engine at it with the system property theme.cdn.baseUrl set to the URL that start() returns.
 */
package io.nordetor.android.stubs.themecdn

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThemeCdnServer {
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Each request seen, as "METHOD /path". */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** Serves [folder] on 127.0.0.1 ([port] 0 picks a free one) and returns the base URL, without a trailing slash. */
    fun start(folder: File, port: Int = 0): String {
        val root = folder.canonicalFile
        val pool = Executors.newCachedThreadPool()
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        httpServer.createContext("/") { exchange -> exchange.use { serve(root, it) } }
        httpServer.executor = pool
        httpServer.start()
        server = httpServer
        executor = pool
        return "http://127.0.0.1:${httpServer.address.port}"
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun serve(root: File, exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path
        requests += "$method $path"
        if (method != "GET" && method != "HEAD") {
            exchange.sendResponseHeaders(405, -1)
            return
        }
        val file = File(root, path.removePrefix("/")).canonicalFile
        if (!file.path.startsWith(root.path + File.separator) || !file.isFile) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val bytes = file.readBytes()
        exchange.responseHeaders.apply {
            add("Content-Type", contentType(file.name))
            add("ETag", "\"" + MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) } + "\"")
            add("Last-Modified", httpDate(file.lastModified()))
        }
        if (method == "HEAD") {
            exchange.responseHeaders.add("Content-Length", bytes.size.toString())
            exchange.sendResponseHeaders(200, -1)
        } else {
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        }
    }

    private fun contentType(name: String) = when (name.substringAfterLast('.', "").lowercase()) {
        "json" -> "application/json"
        "strings" -> "text/plain; charset=utf-8"
        "png" -> "image/png"
        "svg" -> "image/svg+xml"
        else -> "application/octet-stream"
    }

    private fun httpDate(millis: Long): String =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(millis))
}
