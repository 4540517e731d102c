/*
 * Renders LoginPasswordState as a header-and-footer page: the provider's title above, user name
 * and masked password fields in the body, Continue below. The view holds no state of its own.
 * Every edit and tap goes through state.eventSink, and the fields show whatever the presenter
 * returns. When loginAction is a Failure, an error dialog is drawn after the page, and dismissing
 * it sends ClearError.
 */
package io.element.android.features.login.impl.screens.loginpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import io.element.android.features.login.impl.login.LoginTitle
import io.element.android.features.login.impl.login.LoginTopBar
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.atomic.atoms.ThemedLoginPasswordBackground
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.designsystem.components.button.ThemedButton
import io.element.android.libraries.designsystem.components.dialogs.ErrorDialog
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.ui.strings.CommonStrings

/**
 * The password sign-in: user name and password on the selected account provider, and Continue.
 */
@Composable
fun LoginPasswordView(
    state: LoginPasswordState,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // "loginPassword" is passed as the screen context to both the top bar and the button.
    HeaderFooterPage(
        modifier = modifier,
        background = { ThemedLoginPasswordBackground() },
        topBar = { LoginTopBar("loginPassword", onBackClick) },
        header = {
            LoginTitle(state.accountProvider.title)
        },
        footer = {
            ThemedButton(
                text = stringResource(CommonStrings.action_continue),
                onClick = { state.eventSink(LoginPasswordEvents.Submit) },
                modifier = Modifier.fillMaxWidth(),
                screenContext = "loginPassword",
                buttonId = "continueButton",
                enabled = state.submitEnabled,
                showProgress = state.loginAction is AsyncData.Loading,
            )
        },
    ) {
        // Fields are stacked with 16 dp between them.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Each keystroke sends SetLogin, and the field draws state.login, so the presenter's
            // value is what appears.
            OutlinedTextField(
                value = state.login,
                onValueChange = { state.eventSink(LoginPasswordEvents.SetLogin(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(CommonStrings.common_username)) },
                singleLine = true,
            )
            // PasswordVisualTransformation only masks the display; state.password still holds the
            // plain text.
            OutlinedTextField(
                value = state.password,
                onValueChange = { state.eventSink(LoginPasswordEvents.SetPassword(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(CommonStrings.common_password)) },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
            )
        }
    }
    // Copied to a local so the Failure check and the error read below use one value.
    val loginAction = state.loginAction
    // The message is empty when the exception carries none; dismissing sends ClearError, which
    // removes the Failure and with it the dialog.
    if (loginAction is AsyncData.Failure) {
        ErrorDialog(
            content = loginAction.error.message.orEmpty(),
            onSubmit = { state.eventSink(LoginPasswordEvents.ClearError) },
        )
    }
}
