package io.element.android.libraries.matrix.impl.auth

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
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
 * opens with its access token.
 */
@ContributesBinding(AppScope::class)
@Inject
class RustMatrixAuthenticationService(
    private val sessionStore: SessionStore,
    private val sessionPathsFactory: SessionPathsFactory,
    private val dispatchers: CoroutineDispatchers,
) : MatrixAuthenticationService {
    override suspend fun getHomeserverDetails(homeserverUrl: String): Result<MatrixHomeServerDetails> =
        withContext(dispatchers.io) {
            runCatching {
                val details = unauthenticatedClient(homeserverUrl).homeserverLoginDetails()
                MatrixHomeServerDetails(url = details.url, supportsPasswordLogin = details.supportsPasswordLogin)
            }
        }

    override suspend fun login(homeserverUrl: String, username: String, password: String): Result<SessionId> =
        withContext(dispatchers.io) {
            runCatching {
                val client = unauthenticatedClient(homeserverUrl)
                client.login(username, password, initialDeviceName = null, deviceId = null)
                storeSession(client)
            }
        }

    private fun unauthenticatedClient(homeserverUrl: String) = Client(Session(accessToken = "", homeserverUrl = homeserverUrl))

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
