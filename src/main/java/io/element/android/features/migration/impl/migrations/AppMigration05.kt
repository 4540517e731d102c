/*
 * Gives every stored session that has an empty session path a directory path built from its user
 * ID under the base directory.
 */
package io.element.android.features.migration.impl.migrations

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import io.element.android.libraries.di.BaseDirectory
import io.element.android.libraries.sessionstorage.api.SessionStore
import java.io.File

/**
 * This migration is responsible for migrating the account from sessions that don't store
 * the session path.
 */
@ContributesIntoSet(AppScope::class)
@Inject
class AppMigration05(
    private val sessionStore: SessionStore,
    @param:BaseDirectory private val baseDirectory: File,
) : AppMigration {
    override val order: Int = 5

    /**
     * isFreshInstall is ignored. Sessions that already have a path are skipped, so running this
     * again changes nothing.
     */
    override suspend fun migrate(isFreshInstall: Boolean) {
        sessionStore.getAllSessions().forEach { sessionData ->
            if (sessionData.sessionPath.isEmpty()) {
                // Colons become underscores, so user ID @a:b.c maps to baseDirectory/@a_b.c.
                val sessionPath = File(baseDirectory, sessionData.userId.replace(':', '_')).absolutePath
                sessionStore.updateData(sessionData.copy(sessionPath = sessionPath))
            }
        }
    }
}
