package io.element.android.features.migration.impl.migrations

/**
 * One step that brings data kept by an older version of the app up to date. Steps run by [order].
 */
interface AppMigration {
    val order: Int

    suspend fun migrate(isFreshInstall: Boolean)
}
