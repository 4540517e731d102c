/*
 * Builds LoginPasswordState on every composition from the selected account provider, the two typed
 * fields and the state of the sign-in call. Field events overwrite remembered strings. Submit
 * launches authenticationService.login in the composition's coroutine scope and records Loading,
 * then Success with the session id or Failure. ClearError returns to Uninitialized. The provider
 * is collected from the data source's flow, so a change there appears on the next recomposition.
 */
package io.element.android.features.login.impl.screens.loginpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import dev.zacsweers.metro.Inject
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import io.element.android.libraries.matrix.api.core.SessionId
import kotlinx.coroutines.launch

/**
 * Signs in on the selected account provider with the user name and password typed in; the
 * authentication service stores the session it opens.
 */
@Inject
class LoginPasswordPresenter(
    private val accountProviderDataSource: AccountProviderDataSource,
    private val authenticationService: MatrixAuthenticationService,
) : Presenter<LoginPasswordState> {
    @Composable
    override fun present(): LoginPasswordState {
        // Collected without an initial value, so the flow always has a current provider; its url
        // is read at the moment Submit runs.
        val accountProvider by accountProviderDataSource.flow.collectAsState()
        // These remembered values survive recomposition but reset if the presenter leaves
        // composition.
        var login by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        var loginAction by remember { mutableStateOf<AsyncData<SessionId>>(AsyncData.Uninitialized) }
        // Cancelled when present leaves composition, which also cancels a login still running.
        val coroutineScope = rememberCoroutineScope()

        fun handleEvent(event: LoginPasswordEvents) {
            when (event) {
                is LoginPasswordEvents.SetLogin -> login = event.login
                is LoginPasswordEvents.SetPassword -> password = event.password
                // Submit is not gated here; the button's enabled flag, from submitEnabled, is what
                // keeps it from starting while Loading.
                LoginPasswordEvents.Submit -> coroutineScope.launch {
                    loginAction = AsyncData.Loading
                    // The user name is trimmed and the password sent as typed: "  alice " is sent
                    // as "alice", while spaces in the password count.
                    loginAction = authenticationService.login(accountProvider.url, login.trim(), password)
                        .fold({ AsyncData.Success(it) }, { AsyncData.Failure(it) })
                }
                // Dropping the Failure closes the view's error dialog.
                LoginPasswordEvents.ClearError -> loginAction = AsyncData.Uninitialized
            }
        }

        // A new state object each composition; eventSink refers to the local handler bound to the
        // current remembered values.
        return LoginPasswordState(
            accountProvider = accountProvider,
            login = login,
            password = password,
            loginAction = loginAction,
            eventSink = ::handleEvent,
        )
    }
}
