package io.element.android.features.login.impl.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import io.element.android.libraries.oauth.api.OAuthAction
import io.element.android.libraries.oauth.api.OAuthActionFlow

/**
 * While the screen shows, each OAuth redirect that the app receives finishes the sign-in; the
 * authentication service stores the session, which the root then shows. A failure goes to [onFailure].
 */
@Composable
fun OAuthLoginEffect(
    oAuthActionFlow: OAuthActionFlow,
    authenticationService: MatrixAuthenticationService,
    onFailure: (Throwable) -> Unit,
) {
    LaunchedEffect(Unit) {
        oAuthActionFlow.collect { action ->
            if (action is OAuthAction.Success) {
                authenticationService.loginWithOAuth(action.url).onFailure(onFailure)
            }
        }
    }
}
