package io.element.android.libraries.sessionstorage.api

import kotlinx.serialization.Serializable

/**
 * One logged-in session: its user, its homeserver, the folder that holds its files and the access
 * token that the homeserver gave it.
 */
@Serializable
data class SessionData(
    val userId: String,
    val homeserverUrl: String,
    val sessionPath: String,
    val accessToken: String = "",
)
