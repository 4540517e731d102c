/*
 * Tests NordetorServerApiWrapper's Matrix calls and retry rules. Each test instance starts a
 * HomeserverStandIn for push-rule reads and writes made with a registered user's token.
 * ScriptedServer gives fixed replies, to probe which failures are retried, how long the backoff
 * waits and how many requests each case sends. All waits run on the test scheduler, so currentTime
 * measures the backoff in virtual milliseconds; the cancellation test checks that cancelling
 * during a wait ends the call without a Result.
 */
package io.nordetor.android.libraries.api

import homeserver.HomeserverStandIn
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.nordetor.android.libraries.api.NordetorServerApiWrapper.ClientErrorException
import io.nordetor.android.libraries.api.NordetorServerApiWrapper.RateLimitException
import io.nordetor.android.libraries.api.NordetorServerApiWrapper.RetryConfig
import io.nordetor.android.libraries.api.NordetorServerApiWrapper.ServerErrorException
import java.net.ConnectException
import java.net.ServerSocket
import java.net.SocketTimeoutException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.currentTime
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class NordetorServerApiWrapperTest {
    private val homeserver = HomeserverStandIn()
    /**
     * Started as the instance is built; JUnit makes a new instance for each test, and tearDown
     * stops it.
     */
    private val homeserverUrl = homeserver.start()

    @After
    fun tearDown() = homeserver.stop()

    /** A wrapper on the test's scheduler, so that its backoff delays pass in virtual time. */
    private fun TestScope.wrapper(url: String, token: String = "token") =
        NordetorServerApiWrapper(Client(Session(token, url)), CoroutineDispatchers(io = StandardTestDispatcher(testScheduler)))

    @Test
    fun `fetches a push rule with the session's token`() = runTest {
        val token = homeserver.register("@alice:localhost", "secret")

        val rule = wrapper(homeserverUrl, token).getPushRule(".m.rule.message").getOrThrow()
        // rule is passed as the failure message, so a failed match prints the JSON received.
        assertTrue(rule, rule.contains("\"rule_id\":\".m.rule.message\"") && rule.contains("\"actions\":[\"notify\"]"))
    }

    @Test
    fun `replaces a push rule's actions`() = runTest {
        val api = wrapper(homeserverUrl, homeserver.register("@bob:localhost", "secret"))

        api.updatePushRuleActions(".m.rule.message", """{"actions":["dont_notify"]}""").getOrThrow()

        assertTrue(api.getPushRule(".m.rule.message").getOrThrow().contains("\"actions\":[\"dont_notify\"]"))
    }

    @Test
    fun `retries timeouts, network errors, 5xx and 429 with capped backoff, not other 4xx`() = runTest {
        ScriptedServer(503 to "busy", 429 to "slow down", 200 to "ok").use { server ->
            assertEquals("ok", wrapper(server.url).makeMatrixApiCall("/x").getOrThrow())
            // Three requests mean two waits, which together must take 3 to 3.3 virtual seconds.
            assertEquals(3, server.requests.get())
            assertTrue(currentTime in 3000L..3300L)
        }
        ScriptedServer(404 to "no").use { server ->
            assertTrue(wrapper(server.url).makeMatrixApiCall("/x").exceptionOrNull() is ClientErrorException)
            assertEquals(1, server.requests.get())
        }
        ScriptedServer(500 to "down").use { server ->
            val start = currentTime
            assertTrue(wrapper(server.url).makeMatrixApiCall("/x").exceptionOrNull() is ServerErrorException)
            // Four requests, one first try and three retries, with 7 to 7.7 seconds of waiting
            // before ServerErrorException.
            assertEquals(4, server.requests.get())
            assertTrue(currentTime - start in 7000L..7700L)
            val noRetry = wrapper(server.url).makeMatrixApiCall("/x", retryConfig = RetryConfig.noRetry())
            assertTrue(noRetry.exceptionOrNull() is ServerErrorException)
            // noRetry sends exactly one more request to the same server, taking its count from 4
            // to 5.
            assertEquals(5, server.requests.get())
        }
        // Binds a free port and closes it at once, so the call below targets a port with nothing
        // listening.
        val closedPort = ServerSocket(0).use { it.localPort }
        val start = currentTime
        assertTrue(wrapper("http://127.0.0.1:$closedPort").makeMatrixApiCall("/x").exceptionOrNull() is ConnectException)
        // A refused connection is retried, with waits at least as long as those in the 5xx case.
        assertTrue(currentTime - start >= 7000L)

        val api = wrapper(homeserverUrl)
        assertTrue(api.shouldRetryException(SocketTimeoutException(), RetryConfig()))
        assertFalse(api.shouldRetryException(SocketTimeoutException(), RetryConfig(retryOnTimeouts = false)))
        // RateLimitException is retried even with server-error retries off, so 429 follows its own
        // rule.
        assertTrue(api.shouldRetryException(RateLimitException("", 429), RetryConfig(retryOnServerErrors = false)))
        // The sixth attempt's delay stays between 10 and 11 seconds, so the backoff stops growing
        // at a cap.
        assertTrue(api.calculateRetryDelay(attempt = 6, RetryConfig()) in 10_000L..11_000L)
    }

    @Test
    fun `cancellation passes through instead of becoming a failure`() = runTest {
        ScriptedServer(503 to "busy").use { server ->
            var result: Result<String>? = null
            val call = launch { result = wrapper(server.url).makeMatrixApiCall("/x") }
            // Sends the first request and starts the backoff wait before any time passes.
            runCurrent()
            advanceTimeBy(500)
            call.cancel()
            // Far past any backoff wait, so a retry would have been sent if the call were still
            // running.
            advanceTimeBy(20_000)

            assertTrue(call.isCancelled)
            // result is never set: the cancellation ends the coroutine instead of coming back as a
            // failed Result.
            assertNull(result)
            assertEquals(1, server.requests.get())
        }
    }
}
