package io.element.android.features.securebackup.impl.enter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyState.SubmitResult
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.ui.strings.R

/** The recovery key field and Continue; an accepted key calls [onSuccess]. */
@Composable
fun SecureBackupEnterRecoveryKeyView(
    state: SecureBackupEnterRecoveryKeyState,
    onSuccess: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (state.submitResult == SubmitResult.Success) {
        LaunchedEffect(Unit) { onSuccess() }
    }
    Column(modifier.fillMaxSize().background(ElementTheme.colors.bgCanvasDefault)) {
        TopAppBar(
            title = { Text(stringResource(R.string.common_recovery_key)) },
            navigationIcon = { TextButton(text = stringResource(R.string.action_back), onClick = onBackClick) },
        )
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            OutlinedTextField(
                value = state.recoveryKey,
                onValueChange = { state.eventSink(SecureBackupEnterRecoveryKeyEvents.OnRecoveryKeyChange(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.common_recovery_key)) },
                isError = state.submitResult == SubmitResult.InvalidKey,
            )
            if (state.submitResult == SubmitResult.InvalidKey) {
                Text(stringResource(R.string.common_error), color = ElementTheme.colors.textCriticalPrimary)
            }
            Button(
                text = stringResource(R.string.action_continue),
                onClick = { state.eventSink(SecureBackupEnterRecoveryKeyEvents.Submit) },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isSubmitEnabled,
            )
        }
    }
}
