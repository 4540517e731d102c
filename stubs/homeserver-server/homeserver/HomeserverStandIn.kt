// Stand-in for the chat homeserver, an outside server that can't be had here: the client-server
// endpoints that the app calls, on 127.0.0.1. It keeps users, their access tokens and their push
// rules in memory. Each user starts with the server-default underride rule for messages. Users
// sign in with their password (POST /_matrix/client/v3/login), which opens a new device. Started
// with an OAuth user, it also offers OAuth sign-in: its authorization page signs that user in at
// once (as if they had typed their password there) and redirects back to the app with a code, which
// its token endpoint exchanges for an access token. Started without password login, it offers no
// sign-in flow at all.
package homeserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put

class HomeserverStandIn {
    private var server: HttpServer? = null
    private val passwords = ConcurrentHashMap<String, String>()
    private val usersByToken = ConcurrentHashMap<String, String>()

    /** Underride push rules of each user, by rule id. */
    private val underrideRules = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()

    private val oAuthCodes = ConcurrentHashMap<String, String>()

    private var passwordLogin = true

    /**
     * Starts the server on a free port of 127.0.0.1 and returns its base URL; with [oAuthUser], the
     * server offers OAuth sign-in, which signs that user in; without [passwordLogin], its login
     * flows are empty.
     */
    fun start(oAuthUser: String? = null, passwordLogin: Boolean = true): String {
        this.passwordLogin = passwordLogin
        val httpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        if (oAuthUser != null) answerOAuth(httpServer, oAuthUser)
        httpServer.createContext(UNDERRIDE_PATH) { exchange -> exchange.use { answerUnderride(it) } }
        httpServer.createContext("/_matrix/client/versions") { exchange ->
            exchange.use { it.reply(200, buildJsonObject { put("versions", buildJsonArray { add("v1.11") }) }) }
        }
        httpServer.createContext(LOGIN_PATH) { exchange -> exchange.use { answerLogin(it) } }
        httpServer.start()
        server = httpServer
        return "http://127.0.0.1:${httpServer.address.port}"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Creates the user with the server-default push rules and returns a new access token for it. */
    fun register(userId: String, password: String): String {
        passwords[userId] = password
        underrideRules[userId] = ConcurrentHashMap(mapOf(MESSAGE_RULE_ID to defaultMessageRule()))
        return UUID.randomUUID().toString().also { usersByToken[it] = userId }
    }

    private fun answerOAuth(httpServer: HttpServer, oAuthUser: String) {
        fun HttpExchange.base() = "http://" + requestHeaders.getFirst("Host")
        httpServer.createContext("/_matrix/client/v1/auth_metadata") { exchange ->
            exchange.use {
                it.reply(200, buildJsonObject {
                    put("issuer", it.base() + "/")
                    put("authorization_endpoint", it.base() + "/oauth/authorize")
                    put("token_endpoint", it.base() + "/oauth/token")
                })
            }
        }
        httpServer.createContext("/oauth/authorize") { exchange ->
            exchange.use {
                // Unlike an OAuth authorization server, this page checks neither client_id nor
                // response_type nor redirect_uri, shows no sign-in form, and redirects at once to
                // whatever redirect_uri the query names.
                val query = it.requestURI.rawQuery.orEmpty().split('&').associate { pair -> pair.substringBefore('=') to java.net.URLDecoder.decode(pair.substringAfter('='), "UTF-8") }
                val code = UUID.randomUUID().toString().also { code -> oAuthCodes[code] = oAuthUser }
                it.responseHeaders.set("Location", "${query["redirect_uri"]}?code=$code&state=${query["state"]}")
                it.sendResponseHeaders(302, -1)
            }
        }
        httpServer.createContext("/oauth/token") { exchange ->
            exchange.use {
                // Only code is read from the form: grant_type, redirect_uri and client_id, which
                // an OAuth token endpoint checks against the code's request, are ignored here.
                val form = it.requestBody.readBytes().decodeToString().split('&').associate { pair -> pair.substringBefore('=') to java.net.URLDecoder.decode(pair.substringAfter('='), "UTF-8") }
                val userId = form["code"]?.let { code -> oAuthCodes.remove(code) }
                    ?: return@use it.reply(400, buildJsonObject { put("error", "invalid_grant") })
                val token = UUID.randomUUID().toString().also { token -> usersByToken[token] = userId }
                it.reply(200, buildJsonObject {
                    put("access_token", token)
                    put("token_type", "Bearer")
                })
            }
        }
        httpServer.createContext("/_matrix/client/v3/account/whoami") { exchange ->
            exchange.use {
                val userId = usersByToken[it.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")]
                    ?: return@use it.reply(401, error("M_UNKNOWN_TOKEN", "Unknown access token"))
                it.reply(200, buildJsonObject {
                    put("user_id", userId)
                    // This answers a new random device_id on every call, whereas a homeserver's
                    // whoami returns the device that the access token belongs to.
                    put("device_id", UUID.randomUUID().toString().take(10).uppercase())
                })
            }
        }
    }

    /** GET: the login flows offered; POST: a password login, answered with a new access token. */
    private fun answerLogin(exchange: HttpExchange) {
        if (exchange.requestURI.path != LOGIN_PATH) return exchange.reply(404, error("M_UNRECOGNIZED", "Unrecognized request"))
        when (exchange.requestMethod) {
            "GET" -> exchange.reply(200, buildJsonObject {
                put("flows", buildJsonArray { if (passwordLogin) add(buildJsonObject { put("type", "m.login.password") }) })
            })
            "POST" -> {
                val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()) as JsonObject }
                    .getOrNull()
                if (body?.get("type") != JsonPrimitive("m.login.password")) {
                    return exchange.reply(400, error("M_UNKNOWN", "Only password login is supported"))
                }
                val user = ((body["identifier"] as? JsonObject)?.get("user") as? JsonPrimitive)?.content.orEmpty()
                val userId = passwords.keys.firstOrNull { it == user || it.removePrefix("@").substringBefore(':') == user }
                if (userId == null || (body["password"] as? JsonPrimitive)?.content != passwords[userId]) {
                    return exchange.reply(403, error("M_FORBIDDEN", "Invalid username or password"))
                }
                val token = UUID.randomUUID().toString().also { usersByToken[it] = userId }
                exchange.reply(200, buildJsonObject {
                    put("user_id", userId)
                    put("access_token", token)
                    // The device_id that the client may send in the login body is ignored and a
                    // random one is made each time, whereas a homeserver uses the device_id the
                    // client names.
                    put("device_id", UUID.randomUUID().toString().take(10).uppercase())
                })
            }
            else -> exchange.reply(405, error("M_UNRECOGNIZED", "Unsupported method"))
        }
    }

    private fun answerUnderride(exchange: HttpExchange) {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            ?: return exchange.reply(401, error("M_MISSING_TOKEN", "Missing access token"))
        val userId = usersByToken[token] ?: return exchange.reply(401, error("M_UNKNOWN_TOKEN", "Unknown access token"))
        val rules = underrideRules.getValue(userId)
        val path = exchange.requestURI.path.removePrefix(UNDERRIDE_PATH).split("/")
        val ruleId = path[0]
        val attribute = path.getOrNull(1)
        when {
            ruleId.isEmpty() || path.size > 2 || attribute !in listOf(null, "actions") ->
                exchange.reply(404, error("M_UNRECOGNIZED", "Unrecognized request"))
            exchange.requestMethod == "GET" -> {
                val rule = rules[ruleId] ?: return exchange.reply(404, error("M_NOT_FOUND", "No rule $ruleId"))
                exchange.reply(200, if (attribute == null) rule else JsonObject(mapOf("actions" to rule.getValue("actions"))))
            }
            exchange.requestMethod == "PUT" -> {
                val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()) as JsonObject }
                    .getOrNull()
                val actions = body?.get("actions") as? JsonArray
                    ?: return exchange.reply(400, error("M_BAD_JSON", "Body needs an actions list"))
                val rule = rules[ruleId]
                if (attribute == "actions") {
                    if (rule == null) return exchange.reply(404, error("M_NOT_FOUND", "No rule $ruleId"))
                    rules[ruleId] = JsonObject(rule + ("actions" to actions))
                } else {
                    if (rule?.get("default") == JsonPrimitive(true)) {
                        return exchange.reply(400, error("M_INVALID_PARAM", "Cannot replace a server-default rule"))
                    }
                    rules[ruleId] = buildJsonObject {
                        put("rule_id", ruleId)
                        put("default", false)
                        put("enabled", true)
                        put("conditions", body["conditions"] ?: JsonArray(emptyList()))
                        put("actions", actions)
                    }
                }
                exchange.reply(200, JsonObject(emptyMap()))
            }
            else -> exchange.reply(405, error("M_UNRECOGNIZED", "Unsupported method"))
        }
    }

    private fun HttpExchange.reply(status: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        responseHeaders.set("Content-Type", "application/json")
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }

    private fun error(errcode: String, message: String) = buildJsonObject {
        put("errcode", errcode)
        put("error", message)
    }

    private fun defaultMessageRule() = buildJsonObject {
        put("rule_id", MESSAGE_RULE_ID)
        put("default", true)
        put("enabled", true)
        put("conditions", buildJsonArray {
            add(buildJsonObject {
                put("kind", "event_match")
                put("key", "type")
                put("pattern", "m.room.message")
            })
        })
        put("actions", buildJsonArray { add("notify") })
    }

    private companion object {
        const val UNDERRIDE_PATH = "/_matrix/client/r0/pushrules/global/underride/"
        const val LOGIN_PATH = "/_matrix/client/v3/login"
        const val MESSAGE_RULE_ID = ".m.rule.message"
    }
}
