/*
 * Sets up the Rust SDK platform by converting the app's tracing configuration, together with build
 * metadata, into the SDK's form and passing it to initPlatform, and is registered as the app-scope
 * InitPlatformService binding.
 */
package io.element.android.libraries.matrix.impl.platform

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.api.platform.InitPlatformService
import io.element.android.libraries.matrix.api.tracing.TracingConfiguration
import io.element.android.libraries.matrix.impl.tracing.map
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.initPlatform

@ContributesBinding(AppScope::class)
class RustInitPlatformService(
    private val buildMeta: BuildMeta,
) : InitPlatformService {
    @Throws(ClientException::class)
    override fun init(tracingConfiguration: TracingConfiguration) {
        // Passing false for useLightweightTokioRuntime selects the non-lightweight Tokio runtime.
        initPlatform(
            config = tracingConfiguration.map(buildMeta),
            useLightweightTokioRuntime = false,
        )
    }
}
