/*
 * Checks RustNotificationSettingsService's audible setting end to end over HTTP. The service
 * helper builds it on a NordetorServerApiWrapper whose Client carries the given token and url,
 * with the io dispatcher on the test's scheduler so that waits inside the call pass in virtual
 * time. One test flips the setting on a HomeserverStandIn and reads the message push rule back as
 * raw JSON. The other uses a ScriptedServer whose rule never gains a sound tweak, and expects a
 * failure.
 */
package io.element.android.libraries.matrix.impl.notificationsettings

import homeserver.HomeserverStandIn
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.nordetor.android.libraries.api.NordetorServerApiWrapper
import io.nordetor.android.libraries.api.ScriptedServer
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runTest
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RustNotificationSettingsServiceTest {
    private fun TestScope.service(url: String, token: String) = RustNotificationSettingsService(
        NordetorServerApiWrapper(Client(Session(token, url)), CoroutineDispatchers(io = StandardTestDispatcher(testScheduler))),
    )

    @Test
    fun `turns the message sound on and off`() = runTest {
        val homeserver = HomeserverStandIn()
        try {
            val service = service(homeserver.start(), homeserver.register("@carol:localhost", "secret"))

            assertTrue(service.setNotificationTypeAudible(true).isSuccess)
            // The match is on the JSON text, so it only holds if the server writes the tweak with
            // no spaces around the colon.
            assertTrue(service.apiWrapper.getPushRule(".m.rule.message").getOrThrow().contains("\"set_tweak\":\"sound\""))

            assertTrue(service.setNotificationTypeAudible(false).isSuccess)
            val rule = service.apiWrapper.getPushRule(".m.rule.message").getOrThrow()
            // Turning the sound off must drop every sound entry and leave highlight at false; rule
            // is passed as the failure message, so a failed check prints the JSON.
            assertTrue(rule, !rule.contains("\"sound\"") && rule.contains("\"set_tweak\":\"highlight\",\"value\":false"))
        } finally {
            homeserver.stop()
        }
    }

    @Test
    fun `fails when the homeserver never shows the change`() = runTest {
        ScriptedServer(200 to "{}", 200 to """{"actions":["notify"]}""").use { server ->
            val result = service(server.url, "token").setNotificationTypeAudible(true)

            assertTrue(result.exceptionOrNull() is IllegalStateException)
            // Four requests in all: the first gets the empty object and every later one gets the
            // rule holding only notify.
            assertEquals(1 + 3, server.requests.get())
        }
    }
}
