package io.element.android.libraries.sessionstorage.impl

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import io.element.android.libraries.di.BaseDirectory
import io.element.android.libraries.sessionstorage.api.SessionData
import io.element.android.libraries.sessionstorage.api.SessionStore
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
    private val file get() = File(baseDirectory, FILE_NAME)

    override suspend fun getAllSessions(): List<SessionData> = mutex.withLock { read() }

    override suspend fun getLatestSession(): SessionData? = getAllSessions().lastOrNull()

    override suspend fun updateData(sessionData: SessionData) = mutex.withLock {
        val sessions = read().map { if (it.userId == sessionData.userId) sessionData else it }
        file.writeText(Json.encodeToString(sessions))
    }

    private fun read(): List<SessionData> =
        if (file.exists()) Json.decodeFromString(file.readText()) else emptyList()

    companion object {
        const val FILE_NAME = "sessions.json"
    }
}
