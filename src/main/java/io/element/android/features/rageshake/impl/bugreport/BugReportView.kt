/*
 * Draws the bug-report screen from BugReportState: a top bar with a back button, a description
 * field, and a block chosen by the sending status. Typing and Send go to the state's eventSink
 * instead of changing anything locally. What is shown therefore follows the state the presenter
 * last returned.
 */
package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.rageshake.impl.bugreport.BugReportState.Sending
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.ui.strings.R

/** A description field and Send; once the report is submitted, Done leaves the screen. */
@Composable
fun BugReportView(
    state: BugReportState,
    onBackClick: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxSize().background(ElementTheme.colors.bgCanvasDefault)) {
        TopAppBar(
            title = { Text(stringResource(R.string.common_report_a_problem)) },
            navigationIcon = { TextButton(text = stringResource(R.string.action_back), onClick = onBackClick) },
        )
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The field stays editable while a send is in progress and after a failure. It locks
            // only once the status is Sent, so the submitted text can no longer change.
            OutlinedTextField(
                value = state.description,
                onValueChange = { state.eventSink(BugReportEvents.SetDescription(it)) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.sending != Sending.Sent,
                label = { Text(stringResource(R.string.common_description)) },
                minLines = 3,
            )
            // Sent replaces the Send button with a confirmation and Done. Every other status keeps
            // Send, with an error line above it after a failure.
            when (state.sending) {
                Sending.Sent -> {
                    Text(stringResource(R.string.common_report_submitted), color = ElementTheme.colors.textPrimary)
                    Button(text = stringResource(R.string.action_done), onClick = onDone, modifier = Modifier.fillMaxWidth())
                }
                else -> {
                    if (state.sending == Sending.Failed) {
                        Text(stringResource(R.string.common_sending_failed), color = ElementTheme.colors.textCriticalPrimary)
                    }
                    // The label reads Sending while InProgress and Send otherwise, so after Failed
                    // the same button retries. isSendEnabled disables it for blank text or a send
                    // in flight.
                    Button(
                        text = stringResource(if (state.sending == Sending.InProgress) R.string.common_sending else R.string.action_send),
                        onClick = { state.eventSink(BugReportEvents.SendBugReport) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.isSendEnabled,
                    )
                }
            }
        }
    }
}
