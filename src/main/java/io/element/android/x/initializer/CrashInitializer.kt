package io.element.android.x.initializer

import android.content.Context
import androidx.startup.Initializer
import timber.log.Timber

/**
 * Logs every uncaught exception before the handler that was installed before it (the platform's,
 * which ends the process) takes it.
 */
class CrashInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            Timber.tag("01-Crash").e(throwable, "Uncaught exception in thread ${thread.name}")
            previousHandler?.uncaughtException(thread, throwable)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
