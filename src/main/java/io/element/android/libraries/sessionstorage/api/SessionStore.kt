package io.element.android.libraries.sessionstorage.api

/**
 * The sessions that are logged in on this device, kept across app starts.
 */
interface SessionStore {
    /** All sessions, oldest first. */
    suspend fun getAllSessions(): List<SessionData>

    /** The session stored last, or null when there is none. */
    suspend fun getLatestSession(): SessionData?

    /** Replaces the stored data of the session with the same [SessionData.userId]. */
    suspend fun updateData(sessionData: SessionData)
}
