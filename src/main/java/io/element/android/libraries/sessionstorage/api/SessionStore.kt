package io.element.android.libraries.sessionstorage.api

import kotlinx.coroutines.flow.Flow

/**
 * The sessions that are logged in on this device, kept across app starts.
 */
interface SessionStore {
    /** All sessions, oldest first. */
    suspend fun getAllSessions(): List<SessionData>

    /** The session stored last, or null when there is none. */
    suspend fun getLatestSession(): SessionData?

    /** Stores a new session; it replaces a stored one of the same user and becomes the latest. */
    suspend fun addSession(sessionData: SessionData)

    /** All sessions, oldest first, now and after each change. */
    fun sessionsFlow(): Flow<List<SessionData>>

    /** Replaces the stored data of the session with the same [SessionData.userId]. */
    suspend fun updateData(sessionData: SessionData)
}
