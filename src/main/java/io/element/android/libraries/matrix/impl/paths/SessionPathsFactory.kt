/*
 * Builds a session's pair of paths, one under the base directory and one under the cache
 * directory, both named by the same new random UUID.
 */
package io.element.android.libraries.matrix.impl.paths

import dev.zacsweers.metro.Inject

import io.element.android.libraries.di.BaseDirectory
import io.element.android.libraries.di.CacheDirectory

import java.io.File
import java.util.UUID

@Inject
class SessionPathsFactory(
    @BaseDirectory
    private val baseDirectory: File,
    @CacheDirectory
    private val cacheDirectory: File,
) {
    fun create(): SessionPaths {
        // Each call draws a fresh id, so sessions get separate folders while one session's data
        // and cache folders share a name.
        val randomId = UUID.randomUUID().toString()
        return SessionPaths(
            File(baseDirectory, randomId),
            File(cacheDirectory, randomId),
        )
    }
}
