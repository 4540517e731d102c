package io.element.android.libraries.matrix.api.tracing

/** How much the SDK traces, and whether its trace lines go to logcat. */
data class TracingConfiguration(
    val logLevel: LogLevel,
    val writesToLogcat: Boolean,
)

enum class LogLevel { ERROR, WARN, INFO, DEBUG, TRACE }
