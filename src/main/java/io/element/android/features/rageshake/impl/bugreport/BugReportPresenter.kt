/*
 * Holds the bug-report screen's state and sends the report. present keeps the typed text and a
 * sending status, and its event handler starts at most one send at a time. send resolves the URL,
 * posts JSON on the IO dispatcher, and throws unless the reply is HTTP 200. The handler records
 * that outcome as Sent or Failed.
 */
package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import dev.zacsweers.metro.Inject
import io.element.android.appconfig.BuildConfig
import io.element.android.features.enterprise.api.BugReportUrl
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.features.rageshake.impl.bugreport.BugReportState.Sending
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The app's own bug-report URL: the system property `bugreport.url`, else the build's. */
fun defaultBugReportUrl(): String = System.getProperty("bugreport.url") ?: BuildConfig.BUG_REPORT_URL

@Inject
class BugReportPresenter(
    private val enterpriseService: EnterpriseService,
    private val buildMeta: BuildMeta,
    private val dispatchers: CoroutineDispatchers,
) : Presenter<BugReportState> {
    @Composable
    override fun present(): BugReportState {
        // rememberSaveable keeps the text across configuration changes. The status below uses
        // plain remember, so it restarts at Idle after recreation.
        var description by rememberSaveable { mutableStateOf("") }
        var sending by remember { mutableStateOf(Sending.Idle) }
        val coroutineScope = rememberCoroutineScope()

        fun handleEvent(event: BugReportEvents) {
            when (event) {
                is BugReportEvents.SetDescription -> description = event.description
                // Blank text or a send already in flight makes this event a no-op, matching
                // isSendEnabled. sending is set before launching, so a quick second tap sees
                // InProgress and sends nothing.
                BugReportEvents.SendBugReport -> if (description.isNotBlank() && sending != Sending.InProgress) {
                    sending = Sending.InProgress
                    coroutineScope.launch {
                        // runCatching turns any exception from send, such as a network error or
                        // the status check, into Failed. The scope belongs to the composition, so
                        // leaving the screen cancels the send.
                        sending = if (runCatching { send(description) }.isSuccess) Sending.Sent else Sending.Failed
                    }
                }
            }
        }

        return BugReportState(description = description, sending = sending, eventSink = ::handleEvent)
    }

    /** Posts the report as JSON (text, app, version) to the bug-report URL; fails unless it is accepted. */
    private suspend fun send(description: String) = withContext(dispatchers.io) {
        // The flow's first value is read once per send; UseDefault resolves to
        // defaultBugReportUrl().
        val url = when (enterpriseService.bugReportUrlFlow(null).first()) {
            BugReportUrl.UseDefault -> defaultBugReportUrl()
        }
        val body = buildJsonObject {
            put("text", description)
            put("app", BuildConfig.BUG_REPORT_APP_NAME)
            put("version", buildMeta.versionName)
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            // Any status but 200, including other 2xx codes, throws IllegalStateException, which
            // present records as Failed.
            check(connection.responseCode == HttpURLConnection.HTTP_OK) { "Bug report refused: HTTP ${connection.responseCode}" }
        } finally {
            connection.disconnect()
        }
    }
}
