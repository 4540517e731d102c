package io.element.android.libraries.matrix.impl.tracing

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.api.tracing.TracingConfiguration
import org.gallarel.rustcomponents.sdk.LogLevel
import org.gallarel.rustcomponents.sdk.TracingConfiguration as RustTracingConfiguration

/** The SDK's form of this configuration; its traces carry the app's version. */
fun TracingConfiguration.map(buildMeta: BuildMeta): RustTracingConfiguration = RustTracingConfiguration(
    logLevel = LogLevel.valueOf(logLevel.name),
    writeToStdoutOrSystem = writesToLogcat,
    appVersion = buildMeta.versionName,
)
