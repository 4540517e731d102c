package io.element.android.libraries.matrix.api.auth

import io.element.android.libraries.matrix.api.core.SessionId

/**
 * Signs users in on a homeserver and stores the sessions it opens.
 */
interface MatrixAuthenticationService {
    /** Asks the homeserver at [homeserverUrl] how one signs in there. */
    suspend fun getHomeserverDetails(homeserverUrl: String): Result<MatrixHomeServerDetails>

    /** Signs in with a user name and password and stores the new session. */
    suspend fun login(homeserverUrl: String, username: String, password: String): Result<SessionId>

    /** Starts an OAuth sign-in on the homeserver: the page to open in the browser. */
    suspend fun getOAuthUrl(homeserverUrl: String): Result<OAuthDetails>

    /** Finishes the OAuth sign-in with the browser's redirect to the app and stores the new session. */
    suspend fun loginWithOAuth(callbackUrl: String): Result<SessionId>
}

/** How one signs in on the homeserver at [url]. */
data class MatrixHomeServerDetails(
    val url: String,
    val supportsPasswordLogin: Boolean,
    val supportsOAuthLogin: Boolean,
)
