// Stand-in for the native SDK's client and platform calls, which are not reachable here: a client
// is a session on a homeserver (not logged in while its access token is empty), which asks the
// homeserver for its login flows and signs in with a password or through OAuth (the authorization
// URL, then the redirect's code exchanged at the token endpoint) over the client-server API, and
// platform init keeps the tracing setup it is given. Nothing here loads the native library.
package org.gallarel.rustcomponents.sdk

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Client(private var session: Session) {
    private var userId = ""
    private var deviceId = ""

    /** The homeserver's base URL, as the session holds it. */
    fun homeserver(): String = session.homeserverUrl

    fun session(): Session = session

    /** The signed-in user's id; empty before [login]. */
    fun userId(): String = userId

    fun deviceId(): String = deviceId

    /** Checks that the server speaks the client-server API and reads the login flows it offers. */
    fun homeserverLoginDetails(): HomeserverLoginDetails {
        call("GET", "/_matrix/client/versions", null)
        val flows = call("GET", "/_matrix/client/v3/login", null)["flows"]?.jsonArray.orEmpty()
            .map { it.jsonObject["type"]?.jsonPrimitive?.content }
        return HomeserverLoginDetails(
            url = session.homeserverUrl,
            supportsPasswordLogin = "m.login.password" in flows,
            supportsOidcLogin = authMetadata() != null,
        )
    }

    private var oAuthState: String? = null

    /** The homeserver's authorization page for a sign-in that redirects to [redirectUri]. */
    fun urlForOidc(redirectUri: String): String {
        val endpoint = authMetadata()?.get("authorization_endpoint")?.jsonPrimitive?.content
            ?: throw ClientException("${session.homeserverUrl} offers no OAuth sign-in")
        val state = java.util.UUID.randomUUID().toString().also { oAuthState = it }
        return "$endpoint?response_type=code&client_id=${encode(redirectUri)}&redirect_uri=${encode(redirectUri)}&state=$state"
    }

    /** Signs in with the code of the authorization page's redirect to [callbackUrl]. */
    fun loginWithOidcCallback(callbackUrl: String) {
        val query = URL("http://host/" + callbackUrl.substringAfter('?', "").let { "?$it" }).query.orEmpty()
            .split('&').associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        if (query["state"] == null || query["state"] != oAuthState) throw ClientException("The OAuth redirect does not match this sign-in")
        val code = query["code"] ?: throw ClientException(query["error"] ?: "The OAuth redirect holds no code")
        val endpoint = authMetadata()?.get("token_endpoint")?.jsonPrimitive?.content ?: throw ClientException("No token endpoint")
        val connection = URL(endpoint).openConnection() as HttpURLConnection
        val token = try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write("grant_type=authorization_code&code=${encode(code)}".toByteArray()) }
            if (connection.responseCode != 200) throw ClientException("The token endpoint refused the code")
            Json.parseToJsonElement(connection.inputStream.use { it.readBytes().decodeToString() }).jsonObject
                .getValue("access_token").jsonPrimitive.content
        } finally {
            connection.disconnect()
        }
        session = Session(token, session.homeserverUrl)
        val whoami = call("GET", "/_matrix/client/v3/account/whoami", null)
        userId = whoami.getValue("user_id").jsonPrimitive.content
        deviceId = whoami.getValue("device_id").jsonPrimitive.content
    }

    /** The homeserver's OAuth metadata; null when it offers no OAuth sign-in. */
    private fun authMetadata(): JsonObject? =
        runCatching { call("GET", "/_matrix/client/v1/auth_metadata", null) }.getOrNull()

    private fun encode(value: String) = java.net.URLEncoder.encode(value, "UTF-8")

    /** Signs in with a password; the client then holds the new session. */
    fun login(username: String, password: String, initialDeviceName: String?, deviceId: String?) {
        val response = call("POST", "/_matrix/client/v3/login", buildJsonObject {
            put("type", "m.login.password")
            put("identifier", buildJsonObject {
                put("type", "m.id.user")
                put("user", username)
            })
            put("password", password)
            initialDeviceName?.let { put("initial_device_display_name", it) }
            deviceId?.let { put("device_id", it) }
        })
        userId = response.getValue("user_id").jsonPrimitive.content
        this.deviceId = response.getValue("device_id").jsonPrimitive.content
        session = Session(response.getValue("access_token").jsonPrimitive.content, session.homeserverUrl)
    }

    /** One request to the homeserver; an error answer throws with the server's error text. */
    private fun call(method: String, path: String, body: JsonObject?): JsonObject {
        val connection = URL(session.homeserverUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            if (session.accessToken.isNotEmpty()) connection.setRequestProperty("Authorization", "Bearer ${session.accessToken}")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val ok = connection.responseCode in 200..299
            val text = (if (ok) connection.inputStream else connection.errorStream)?.use { it.readBytes().decodeToString() }.orEmpty()
            val json = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull()
            if (!ok || json == null) {
                throw ClientException(json?.get("error")?.jsonPrimitive?.content ?: "HTTP ${connection.responseCode} from $path")
            }
            return json
        } catch (e: java.io.IOException) {
            throw ClientException("Cannot reach ${session.homeserverUrl}: ${e.message}")
        } finally {
            connection.disconnect()
        }
    }
}

data class Session(
    val accessToken: String,
    val homeserverUrl: String,
)

/** What a homeserver offers for signing in. */
data class HomeserverLoginDetails(
    val url: String,
    val supportsPasswordLogin: Boolean,
    val supportsOidcLogin: Boolean,
)

open class ClientException(message: String) : Exception(message)

enum class LogLevel { ERROR, WARN, INFO, DEBUG, TRACE }

data class TracingConfiguration(
    val logLevel: LogLevel,
    val writeToStdoutOrSystem: Boolean,
    val appVersion: String,
)

/** The tracing setup that the last platform init installed; null before the first one. */
var platformTracingConfiguration: TracingConfiguration? = null
    private set

fun initPlatform(config: TracingConfiguration, useLightweightTokioRuntime: Boolean) {
    platformTracingConfiguration = config
}
