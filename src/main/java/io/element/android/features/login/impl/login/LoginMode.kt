package io.element.android.features.login.impl.login

import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import io.element.android.libraries.matrix.api.auth.OAuthDetails

/**
 * How a user signs in with an account provider.
 */
sealed interface LoginMode {
    data object PasswordLogin : LoginMode

    data class OAuth(val oAuthDetails: OAuthDetails) : LoginMode

    /** The provider's web registration page at [url]. */
    data class AccountCreation(val url: String) : LoginMode
}

/**
 * Asks the homeserver at [homeserverUrl] how one signs in there, OAuth first where it offers it.
 * One that offers no sign-in that the app supports makes its accounts on its own web page, at
 * its address.
 */
suspend fun MatrixAuthenticationService.loginModeOf(homeserverUrl: String): Result<LoginMode> =
    getHomeserverDetails(homeserverUrl).mapCatching { details ->
        when {
            details.supportsOAuthLogin -> LoginMode.OAuth(getOAuthUrl(homeserverUrl).getOrThrow())
            details.supportsPasswordLogin -> LoginMode.PasswordLogin
            else -> LoginMode.AccountCreation(homeserverUrl)
        }
    }
