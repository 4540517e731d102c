package io.element.android.x.initializer

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

/**
 * Deletes the temporary files that downloads interrupted in an earlier run left in the cache
 * (an asset is written to `<name>.tmp` and renamed once it is complete).
 */
class CacheCleanerInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val leftovers = context.cacheDir.walkTopDown().filter { it.isFile && it.name.endsWith(".tmp") }.toList()
        leftovers.forEach { it.delete() }
        if (leftovers.isNotEmpty()) {
            Timber.d("Deleted ${leftovers.size} temporary files left in the cache")
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
