package io.element.android.libraries.matrix.api.platform

import io.element.android.libraries.matrix.api.tracing.TracingConfiguration

/** Sets up the SDK's platform, its tracing included, once when the app starts. */
interface InitPlatformService {
    fun init(tracingConfiguration: TracingConfiguration)
}
