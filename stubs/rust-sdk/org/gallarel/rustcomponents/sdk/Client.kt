// Stand-in for the native SDK's client and platform calls, which are not reachable here: a client
// is a logged-in session on a homeserver, and platform init keeps the tracing setup it is given.
// Nothing here loads the native library.
package org.gallarel.rustcomponents.sdk

class Client(private val session: Session) {
    /** The homeserver's base URL, as the session holds it. */
    fun homeserver(): String = session.homeserverUrl

    fun session(): Session = session
}

data class Session(
    val accessToken: String,
    val homeserverUrl: String,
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
