/*
 * Sends authenticated HTTP requests to the Matrix homeserver that the SDK client is logged into,
 * using the client's homeserver URL and its session access token, and retries transient failures.
 * The push-rule methods build an endpoint path and hand it to makeMatrixApiCall. That method moves
 * the work to the IO dispatcher and loops over attempts of executeHttpRequest, asking
 * shouldRetryException whether to try again and calculateRetryDelay how long to wait. HTTP status
 * codes become ApiException subclasses so the retry check can tell failures apart, and the outcome
 * is returned as a Result.
 */
package io.nordetor.android.libraries.api

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.Client
import timber.log.Timber

class NordetorServerApiWrapper(
    private val client: Client,
    private val dispatchers: CoroutineDispatchers,
) {

    /**
     * With the defaults a call gets up to four attempts, one first try plus three retries, and
     * waits grow from about one second up to the ten-second cap.
     */
    data class RetryConfig(
        val maxRetries: Int = 3,
        val baseDelayMs: Long = 1000L,
        val maxDelayMs: Long = 10000L,
        val retryOnTimeouts: Boolean = true,
        val retryOnServerErrors: Boolean = true,
        val retryOnNetworkErrors: Boolean = true,
    ) {
        companion object {
            fun default() = RetryConfig()
            /**
             * With maxRetries at 0 the attempt loop runs once, so a failure is returned without
             * waiting.
             */
            fun noRetry() = RetryConfig(maxRetries = 0)
        }
    }

    /**
     * statusCode keeps the HTTP code, so callers holding a failed Result can branch on both the
     * type and the code.
     */
    sealed class ApiException(message: String, val statusCode: Int) : Exception(message)
    class ClientErrorException(message: String, statusCode: Int) : ApiException(message, statusCode)
    class ServerErrorException(message: String, statusCode: Int) : ApiException(message, statusCode)
    class RateLimitException(message: String, statusCode: Int) : ApiException(message, statusCode)

    suspend fun getPushRule(ruleId: String): Result<String> {
        Timber.tag("01-NordetorApi-Server").d("getPushRuleActions: Fetching push rule $ruleId")
        /**
         * Reads a rule from the underride kind of the global ruleset, and the raw JSON response
         * body is the success value.
         */
        return makeMatrixApiCall("/_matrix/client/r0/pushrules/global/underride/$ruleId", HttpMethod.GET)
    }

    suspend fun updatePushRuleActions(ruleId: String, actionsJson: String): Result<Unit> {
        Timber.tag("01-NordetorApi-Server").d("updatePushRuleActions: Updating push rule $ruleId with JSON: $actionsJson")
        return makeMatrixApiCall(endpoint = "/_matrix/client/r0/pushrules/global/underride/$ruleId/actions", method = HttpMethod.PUT, body = actionsJson)
            .map { }
    }

    /***
     * Makes a Matrix API call with retry logic for transient failures.
     *
     * @param endpoint The Matrix API endpoint (e.g., "/_matrix/client/r0/pushrules/...")
     * @param method The HTTP method to use (GET, PUT, POST)
     * @param body The request body for PUT/POST requests
     * @param retryConfig Configuration for retry behavior
     * @return Result containing the response body or an exception
     */
    suspend fun makeMatrixApiCall(
        endpoint: String,
        method: HttpMethod = HttpMethod.GET,
        body: String? = null,
        retryConfig: RetryConfig = RetryConfig.default(),
    ): Result<String> = withContext(dispatchers.io) {
        // Wraps failures in a Result, but lets cancellation propagate
        try {
            Result.success(run {
                var lastException: Exception? = null

                // Attempts run from 0 to maxRetries inclusive, giving maxRetries + 1 tries, while
                // a negative maxRetries makes the range empty.
                for (attempt in 0..retryConfig.maxRetries) {
                    try {
                        return@run executeHttpRequest(endpoint, method, body, attempt)
                    } catch (e: Exception) {
                        lastException = e

                        // Even a retryable error is rethrown on the last attempt, so once the loop
                        // runs it always ends through a return or a throw.
                        val shouldRetry = shouldRetryException(e, retryConfig) && attempt < retryConfig.maxRetries

                        if (!shouldRetry) {
                            Timber.tag("01-NordetorApi-Server").e(e, "API call failed after ${attempt + 1} attempts, not retrying")
                            throw e
                        }

                        // The zero-based attempt index feeds the backoff, so the first retry waits
                        // about baseDelayMs.
                        val delayMs = calculateRetryDelay(attempt, retryConfig)
                        Timber.tag("01-NordetorApi-Server").w(e, "API call failed (attempt ${attempt + 1}/${retryConfig.maxRetries + 1}), retrying in ${delayMs}ms")

                        delay(delayMs)
                    }
                }

                // Reached only when the loop body never ran, so lastException is still null and a
                // generic exception is raised instead.
                throw lastException ?: Exception("Unknown error occurred during API call")
            })
        } catch (e: CancellationException) {
            // This clause must stay ahead of the Exception clause, because CancellationException
            // is an Exception and would otherwise become a failed Result instead of cancelling the
            // caller.
            throw e
        } catch (e: Exception) {
            // The error rethrown from the final attempt lands here and is returned as a failure
            // instead of propagating.
            Result.failure(e)
        }
    }

    internal suspend fun executeHttpRequest(endpoint: String, method: HttpMethod, body: String?, attempt: Int): String {
        val homeserverUrl = client.homeserver()
        val accessToken = client.session().accessToken
        val fullUrl = "$homeserverUrl$endpoint"

        // A token longer than 8 characters is logged as its first and last four characters, so a
        // 20-character token shows 8 of them, and shorter tokens are fully masked.
        val anonymizedAccessToken = if (accessToken.length > 8) {
            "${accessToken.take(4)}...${accessToken.takeLast(4)}"
        } else {
            "***"
        }

        Timber.tag("01-NordetorApi-Server").d("Making ${method.name} request to: $fullUrl (attempt ${attempt + 1})")
        Timber.tag("01-NordetorApi-Server").d("Using anonymized access token: $anonymizedAccessToken")

        val url = URL(fullUrl)
        val connection = url.openConnection() as HttpURLConnection

        try {
            connection.requestMethod = method.name
            connection.connectTimeout = 10000
            connection.readTimeout = 15000
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("User-Agent", "ElementX-Android/1.0")
            connection.setRequestProperty("Authorization", "Bearer $accessToken")
            connection.instanceFollowRedirects = true
            connection.useCaches = false

            // Add body for PUT/POST requests
            if (body != null && (method == HttpMethod.PUT || method == HttpMethod.POST)) {
                connection.setRequestProperty("Content-Type", "application/json")
                // doOutput has to be set before the output stream is requested, and toByteArray
                // encodes the body as UTF-8.
                connection.doOutput = true
                connection.outputStream.use { outputStream ->
                    val bodyBytes = body.toByteArray()
                    outputStream.write(bodyBytes)
                }
            }

            // Has no effect if writing the body already opened the connection.
            connection.connect()

            // Reading responseCode sends the request and waits for the status line, bounded by the
            // 10-second connect and 15-second read timeouts set above.
            val responseCode = connection.responseCode
            Timber.tag("01-NordetorApi-Server").d("HTTP response code: $responseCode")

            when {
                responseCode == HttpURLConnection.HTTP_OK -> {
                    val response = connection.inputStream.bufferedReader().use { it.readText() }
                    Timber.tag("01-NordetorApi-Server").d("Successfully received response (${response.length} chars)")
                    return response
                }
                // A 304 yields an empty string, so the caller sees success with no body.
                responseCode == HttpURLConnection.HTTP_NOT_MODIFIED -> {
                    Timber.tag("01-NordetorApi-Server").d("Received 304 Not Modified - content unchanged")
                    return ""
                }
                // 429 is tested before the 400..499 range so that rate limiting gets its own type,
                // which shouldRetryException always retries.
                responseCode == 429 -> {
                    val errorResponse = getErrorResponse(connection)
                    throw RateLimitException("Rate limited: $errorResponse", responseCode)
                }
                responseCode in 400..499 -> {
                    val errorResponse = getErrorResponse(connection)
                    throw ClientErrorException("Client error $responseCode: $errorResponse", responseCode)
                }
                responseCode in 500..599 -> {
                    val errorResponse = getErrorResponse(connection)
                    throw ServerErrorException("Server error $responseCode: $errorResponse", responseCode)
                }
                else -> {
                    val errorResponse = getErrorResponse(connection)
                    // Codes not matched above, such as 201, 204 or another 3xx, end up here.
                    throw HttpException("Unexpected response code $responseCode: $errorResponse", responseCode)
                }
            }
        } finally {
            // Runs on both the return and the throw paths, so each attempt releases its
            // connection.
            connection.disconnect()
        }
    }

    private fun getErrorResponse(connection: HttpURLConnection): String {
        return try {
            // A missing error stream gives "No error body", and a read failure is turned into
            // text, so the status-based exception is still thrown.
            connection.errorStream?.bufferedReader()?.use { it.readText() } ?: "No error body"
        } catch (e: Exception) {
            "Error reading error stream: ${e.message}"
        }
    }

    /**
     * RateLimitException is retried regardless of the config and ClientErrorException never is,
     * while HttpException and any unlisted exception follow retryOnNetworkErrors.
     */
    internal fun shouldRetryException(exception: Exception, config: RetryConfig): Boolean {
        return when (exception) {
            is SocketTimeoutException -> config.retryOnTimeouts
            is ConnectException -> config.retryOnNetworkErrors
            is UnknownHostException -> config.retryOnNetworkErrors
            is SSLException -> config.retryOnNetworkErrors
            is ServerErrorException -> config.retryOnServerErrors
            is RateLimitException -> true
            is ClientErrorException -> false
            else -> config.retryOnNetworkErrors
        }
    }

    internal fun calculateRetryDelay(attempt: Int, config: RetryConfig): Long {
        // With baseDelayMs at 1000, attempts 0, 1 and 2 give 1000, 2000 and 4000 ms, and attempt 4
        // would give 16000, which is capped to 10000.
        val exponentialDelay = config.baseDelayMs * (2.0.pow(attempt)).toLong()
        val cappedDelay = min(exponentialDelay, config.maxDelayMs)

        // Math.random() is in [0, 1), so jitter adds under 10 percent, and a capped delay of 4000
        // becomes 4000 to 4399 ms.
        val jitter = (cappedDelay * 0.1 * Math.random()).toLong()
        return cappedDelay + jitter
    }

    enum class HttpMethod {
        GET, PUT, POST, DELETE
    }

    class HttpException(message: String, statusCode: Int) : ApiException(message, statusCode)
}
