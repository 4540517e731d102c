package io.element.android.libraries.sessionstorage.api

import kotlinx.serialization.Serializable

/**
 * One logged-in session: its user, its homeserver and the folder that holds its files.
 */
@Serializable
data class SessionData(
    val userId: String,
    val homeserverUrl: String,
    val sessionPath: String,
)
