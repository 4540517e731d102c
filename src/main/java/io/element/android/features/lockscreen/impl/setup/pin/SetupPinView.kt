/*
 * Draws the PIN setup screen from SetupPinState: a top bar whose title follows the step, one
 * masked numeric field for the active entry, and an error line on a mismatch. Typed text goes
 * unchanged to the state's sink, which does the filtering, and the view only reflects the result.
 */
package io.element.android.features.lockscreen.impl.setup.pin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.ui.strings.R

/** The PIN field of the current step; [onExit] leaves the screen on back and once the PIN is set. */
@Composable
fun SetupPinView(
    state: SetupPinState,
    onExit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (state.isPinSet) {
        // Keyed on Unit, so onExit runs once when isPinSet first turns true, not on every
        // recomposition.
        LaunchedEffect(Unit) { onExit() }
    }
    Column(modifier.fillMaxSize().background(ElementTheme.colors.bgCanvasDefault)) {
        // The title reads Confirm on the second step and asks for the PIN on the first, and Back
        // leaves through the same onExit as a finished setup.
        TopAppBar(
            title = { Text(stringResource(if (state.isConfirmationStep) R.string.action_confirm else R.string.common_enter_your_pin)) },
            navigationIcon = { TextButton(text = stringResource(R.string.action_back), onClick = onExit) },
        )
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // One field per step, so the confirmation starts from an empty field.
            key(state.isConfirmationStep) {
                // The value comes only from the state, so text the presenter drops, such as
                // letters or a fifth digit, never appears.
                OutlinedTextField(
                    value = state.activeEntry,
                    onValueChange = { state.eventSink(SetupPinEvents.OnPinEntryChanged(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.a11y_pin_field)) },
                    isError = state.isPinMismatch,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    singleLine = true,
                )
            }
            // The error is shown from a mismatch until the next keystroke of the new first entry,
            // which clears the flag.
            if (state.isPinMismatch) {
                Text(stringResource(R.string.common_error), color = ElementTheme.colors.textCriticalPrimary)
            }
        }
    }
}
