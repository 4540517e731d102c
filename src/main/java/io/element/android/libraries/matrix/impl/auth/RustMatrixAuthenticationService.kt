/*
 * Signs in through SDK clients built for one homeserver URL, running every call on the io
 * dispatcher and turning any thrown exception into a failed Result. A password sign-in uses a
 * fresh client, while an OAuth sign-in is split in two: getOAuthUrl keeps its client in
 * oAuthClient, and loginWithOAuth must come after it and reuse that client. Both paths end in
 * storeSession, which saves the client's user, homeserver, path and token and returns the user id
 * as the SessionId.
 */
package io.element.android.libraries.matrix.impl.auth

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import android.content.Context
import io.element.android.libraries.di.annotations.ApplicationContext
import io.element.android.libraries.matrix.api.auth.OAuthDetails
import io.nordetor.android.v01ce.R
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.auth.MatrixAuthenticationService
import io.element.android.libraries.matrix.api.auth.MatrixHomeServerDetails
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.paths.SessionPathsFactory
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.api.SessionStore
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.Session

/**
 * Signs in through the SDK's client, which talks to the homeserver, and stores the session it
 * opens with its access token. An OAuth sign-in keeps its client from the authorization URL to the
 * redirect.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class RustMatrixAuthenticationService(
    @ApplicationContext private val context: Context,
    private val sessionStore: SessionStore,
    private val sessionPathsFactory: SessionPathsFactory,
    private val dispatchers: CoroutineDispatchers,
) : MatrixAuthenticationService {
    override suspend fun getHomeserverDetails(homeserverUrl: String): Result<MatrixHomeServerDetails> =
        withContext(dispatchers.io) {
            runCatching {
                // A fresh client asks the homeserver which sign-in methods it offers; the SDK's
                // OIDC flag is reported as OAuth support.
                val details = unauthenticatedClient(homeserverUrl).homeserverLoginDetails()
                MatrixHomeServerDetails(
                    url = details.url,
                    supportsPasswordLogin = details.supportsPasswordLogin,
                    supportsOAuthLogin = details.supportsOidcLogin,
                )
            }
        }

    override suspend fun login(homeserverUrl: String, username: String, password: String): Result<SessionId> =
        withContext(dispatchers.io) {
            runCatching {
                // The client that logs in is the one storeSession reads, so its user id and access
                // token are the new session's.
                val client = unauthenticatedClient(homeserverUrl)
                client.login(username, password, initialDeviceName = null, deviceId = null)
                storeSession(client)
            }
        }

    /**
     * The client between the two OAuth steps. A second getOAuthUrl replaces it, which discards the
     * earlier flow.
     */
    private var oAuthClient: Client? = null

    override suspend fun getOAuthUrl(homeserverUrl: String): Result<OAuthDetails> =
        withContext(dispatchers.io) {
            runCatching {
                val client = unauthenticatedClient(homeserverUrl)
                // The redirect is the app's scheme resource followed by ":/"; for example, a
                // scheme "app" gives "app:/".
                val redirectUri = context.getString(R.string.login_redirect_scheme) + ":/"
                // The client is kept only once urlForOidc succeeds, so a failed call leaves any
                // earlier client in place.
                OAuthDetails(client.urlForOidc(redirectUri)).also { oAuthClient = client }
            }
        }

    override suspend fun loginWithOAuth(callbackUrl: String): Result<SessionId> =
        withContext(dispatchers.io) {
            runCatching {
                // Without a prior getOAuthUrl this throws IllegalStateException, which runCatching
                // returns as a failed Result.
                val client = checkNotNull(oAuthClient) { "No OAuth sign-in was started" }
                client.loginWithOidcCallback(callbackUrl)
                // Cleared only after the callback succeeds. If loginWithOidcCallback throws, the
                // same client stays set for a later loginWithOAuth.
                oAuthClient = null
                storeSession(client)
            }
        }

    private fun unauthenticatedClient(homeserverUrl: String) = Client(Session(accessToken = "", homeserverUrl = homeserverUrl))

    /**
     * Saves the session, then returns the client's user id. Of the paths from sessionPathsFactory,
     * only fileDirectory's absolute path is stored.
     */
    private suspend fun storeSession(client: Client): SessionId {
        sessionStore.addSession(
            SessionData(
                userId = client.userId(),
                homeserverUrl = client.homeserver(),
                sessionPath = sessionPathsFactory.create().fileDirectory.absolutePath,
                accessToken = client.session().accessToken,
            )
        )
        return SessionId(client.userId())
    }
}
