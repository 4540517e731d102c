/*
 * Stores sessions by rewriting one JSON file on each change, under a mutex so that one
 * read-modify-write cannot interleave with another. Every write bumps a counter, and sessionsFlow
 * maps each counter value to a fresh read of the file, so its collectors get the current list at
 * once and again after changes.
 */
package io.element.android.libraries.sessionstorage.impl

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import io.element.android.libraries.di.BaseDirectory
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.api.SessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import java.io.File

/**
 * Keeps the sessions as a JSON list in sessions.json under the app's base folder, in the order
 * they were stored.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
@Inject
class FileSessionStore(
    @param:BaseDirectory private val baseDirectory: File,
) : SessionStore {
    private val mutex = Mutex()
    /**
     * The getter builds a new File on each access, always at the same path under baseDirectory.
     */
    private val file get() = File(baseDirectory, FILE_NAME)

    /** Counts the writes, so that the sessions flow reads the file again after each one. */
    private val writes = MutableStateFlow(0)

    override suspend fun getAllSessions(): List<SessionData> = mutex.withLock { read() }

    /**
     * The last entry is the latest, because addSession always appends the added session at the
     * end.
     */
    override suspend fun getLatestSession(): SessionData? = getAllSessions().lastOrNull()

    override suspend fun addSession(sessionData: SessionData) = mutex.withLock {
        // For example, stored [A, B] plus a new A' becomes [B, A'], so A' is now the latest.
        write(read().filter { it.userId != sessionData.userId } + sessionData)
    }

    /**
     * The StateFlow emits its current value when collection starts, so the first list comes
     * without any write. It may skip counts that come in quick succession, but every read still
     * returns the file as it is now.
     */
    override fun sessionsFlow(): Flow<List<SessionData>> = writes.map { getAllSessions() }

    override suspend fun updateData(sessionData: SessionData) = mutex.withLock {
        // If no stored session has this userId, the list is unchanged but the file is still
        // rewritten.
        write(read().map { if (it.userId == sessionData.userId) sessionData else it })
    }

    private fun write(sessions: List<SessionData>) {
        file.writeText(Json.encodeToString(sessions))
        // This is only reached inside the mutex, so the increment follows the write it reports.
        writes.value++
    }

    /**
     * A missing file reads as an empty list; malformed JSON makes decodeFromString throw.
     */
    private fun read(): List<SessionData> =
        if (file.exists()) Json.decodeFromString(file.readText()) else emptyList()

    companion object {
        const val FILE_NAME = "sessions.json"
    }
}
