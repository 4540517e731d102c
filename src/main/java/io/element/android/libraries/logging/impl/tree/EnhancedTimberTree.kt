package io.element.android.libraries.logging.impl.tree

import android.util.Log
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.logging.api.LoggingPreferencesService
import java.io.File
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class EnhancedTimberTree(
    private val loggingPreferencesService: LoggingPreferencesService,
    private val buildMeta: BuildMeta,
    private val diagnosticLogDirectoryProvider: (() -> File?)? = null,
) : Timber.DebugTree() {

    // Tag enablement cache - ConcurrentHashMap for thread-safety
    private val tagEnabledCache = ConcurrentHashMap<String, Boolean>()

    // "Always allow INFO/WARN/ERROR" setting cache - volatile for atomic visibility
    @Volatile
    private var alwaysAllowInfoWarnCache: Boolean = true

    // Coroutine scope for cache updates (never cancelled for app lifetime)
    private val cacheScope = CoroutineScope(SupervisorJob())

    private val diagnosticLogFileName = "nordetor-diagnostics.log"
    /**
     * 512 KiB, which is 524288 bytes. The size is checked before each append, so the file can pass
     * this by one line before it is emptied.
     */
    private val maxDiagnosticLogFileSize = 512L * 1024L
    private val diagnosticLogLock = Any()

    init {
        // Release builds never read these caches, so no collector is started for them.
        if (buildMeta.buildType != BuildType.RELEASE) {
            initializeCache()
        }
    }

    private fun initializeCache() {
        cacheScope.launch {
            try {
                alwaysAllowInfoWarnCache = loggingPreferencesService.shouldAlwaysAllowInfoWarn()
                // Every emission clears the tag cache, so each tag is re-read from the service the
                // next time it logs. If the flow throws, the flag is set to true and no further
                // updates arrive.
                loggingPreferencesService.shouldAlwaysAllowInfoWarnFlow().collect {
                    alwaysAllowInfoWarnCache = it
                    tagEnabledCache.clear()
                }
            } catch (e: Exception) {
                // Fallback: default to allowing all logs
                alwaysAllowInfoWarnCache = true
            }
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (buildMeta.buildType == BuildType.RELEASE) {
            mirrorDiagnosticLog(priority, tag, message, t)
            super.log(priority, tag, message, t)
        } else {
            if (shouldLogTag(priority, tag)) {
                val tagInfo = tag?.let { "[$it] " } ?: ""
                val sourceInfo = getSourceInfo()?.let { " | $it" } ?: ""
                val finalMessage = "$tagInfo$message$sourceInfo"

                // The mirrored text carries the tag prefix and source location added above.
                mirrorDiagnosticLog(priority, tag, finalMessage, t)
                super.log(priority, tag, finalMessage, t)
            }
        }
    }

    private fun mirrorDiagnosticLog(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only tags starting with "01-" are mirrored, and only when a provider was given and it
        // returns a directory.
        if (tag == null || !tag.startsWith("01-")) return

        val logDirectory = diagnosticLogDirectoryProvider?.invoke() ?: return
        // The lock keeps the size check, truncation and append of concurrent callers from
        // interleaving.
        synchronized(diagnosticLogLock) {
            try {
                logDirectory.mkdirs()
                val logFile = File(logDirectory, diagnosticLogFileName)
                if (logFile.length() > maxDiagnosticLogFileSize) {
                    logFile.writeText("")
                }

                val throwableInfo = t?.let { " throwable=${it.javaClass.simpleName}: ${it.message.orEmpty()}" }.orEmpty()
                val line = "${Instant.now()} ${priorityName(priority)}/$tag: $message$throwableInfo\n"
                logFile.appendText(line)
            } catch (_: Exception) {
                // Diagnostic logging must never affect app/content logging.
            }
        }
    }

    /**
     * Extracts file and line number from the stack trace for debugging
     * Format: MessageHandler.kt:123
     */
    private fun getSourceInfo(): String? {
        return try {
            val stackTrace = Throwable().stackTrace
            val fqcnIgnore = listOf(
                Timber::class.java.name,
                Timber.Forest::class.java.name,
                Timber.Tree::class.java.name,
                Timber.DebugTree::class.java.name,
                EnhancedTimberTree::class.java.name
            )

            // The first frame outside Timber and this tree belongs to the code that made the log
            // call.
            stackTrace.find { element ->
                !fqcnIgnore.contains(element.className)
            }?.run {
                "${fileName}:${lineNumber}"
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Determine if a log with [tag] and [priority] should be logged.
     * DEBUG and VERBOSE are always filtered by tag setting.
     * INFO, WARN, ERROR are filtered by tag setting unless "Always allow" is enabled.
     * Results per tag are cached.
     */
    private fun shouldLogTag(priority: Int, tag: String?): Boolean {
        // Fast path: check "Always allow INFO/WARN/ERROR" cache first (reads main memory)
        if (alwaysAllowInfoWarnCache && priority >= Log.INFO) return true
        // Without a tag, logging cannot be disabled.
        if (tag == null) return true

        // Check the cached tag value first
        val cachedTagValue = tagEnabledCache[tag]
        if (cachedTagValue != null) return cachedTagValue

        // Tag not cached, check the logging service state
        val shouldLog = runBlocking {
            try {
                loggingPreferencesService.isTagEnabled(tag)
            } catch (e: Exception) {
                // Fallback: default to allowing logs if we can't check tag status
                true
            }
        }

        // putIfAbsent keeps a value stored concurrently by another thread.
        return tagEnabledCache.putIfAbsent(tag, shouldLog) ?: shouldLog
    }

    /**
     * Invalidates the cached state for logging filters.
     */
    fun invalidateCache() {
        tagEnabledCache.clear()
    }

    /**
     * Priorities not listed here are written as their number.
     */
    private fun priorityName(priority: Int): String = when (priority) {
        Log.VERBOSE -> "V"
        Log.DEBUG -> "D"
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.ERROR -> "E"
        Log.ASSERT -> "A"
        else -> priority.toString()
    }
}
