package io.element.android.features.login.impl.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.dialogs.ErrorDialog
import io.element.android.libraries.matrix.api.auth.OAuthDetails

/**
 * Acts on the login mode of an account provider once it is known: a found mode goes to its
 * callback and is then cleared, so that coming back to the screen does not repeat it; a failure
 * shows an error dialog that clears it.
 */
@Composable
fun LoginModeView(
    loginMode: AsyncData<LoginMode>,
    clearError: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onOAuthDetails: (OAuthDetails) -> Unit,
    onNeedLoginPassword: () -> Unit,
    onCreateAccountContinue: (String) -> Unit,
) {
    when (loginMode) {
        is AsyncData.Failure -> ErrorDialog(
            content = loginMode.error.message.orEmpty(),
            onSubmit = clearError,
        )
        is AsyncData.Success -> LaunchedEffect(loginMode) {
            when (val mode = loginMode.data) {
                LoginMode.PasswordLogin -> onNeedLoginPassword()
                is LoginMode.OAuth -> onOAuthDetails(mode.oAuthDetails)
                is LoginMode.AccountCreation -> onCreateAccountContinue(mode.url)
            }
            clearError()
        }
        AsyncData.Loading, AsyncData.Uninitialized -> Unit
    }
}
