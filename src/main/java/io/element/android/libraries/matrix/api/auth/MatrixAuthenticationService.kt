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
}

/** How one signs in on the homeserver at [url]. */
data class MatrixHomeServerDetails(
    val url: String,
    val supportsPasswordLogin: Boolean,
)
