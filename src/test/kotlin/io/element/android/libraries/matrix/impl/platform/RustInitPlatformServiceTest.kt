/*
 * Checks that initPlatformService.init from the app graph hands its TracingConfiguration to the
 * SDK, and reads the installed configuration back through platformTracingConfiguration.
 */
package io.element.android.libraries.matrix.impl.platform

import io.element.android.libraries.matrix.api.tracing.LogLevel
import io.element.android.libraries.matrix.api.tracing.TracingConfiguration
import io.element.android.x.ElementXApplication
import io.nordetor.android.v01ce.BuildConfig
import org.gallarel.rustcomponents.sdk.platformTracingConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.gallarel.rustcomponents.sdk.LogLevel as RustLogLevel
import org.gallarel.rustcomponents.sdk.TracingConfiguration as RustTracingConfiguration

@RunWith(RobolectricTestRunner::class)
class RustInitPlatformServiceTest {
    @Test
    fun `initialises the platform with the app's tracing setup`() {
        val graph = (RuntimeEnvironment.getApplication() as ElementXApplication).graph

        // Not the debug setup that the app's start has already installed
        graph.initPlatformService.init(TracingConfiguration(LogLevel.INFO, writesToLogcat = false))

        // INFO maps to the SDK's INFO and writesToLogcat maps to the boolean, while the third
        // value is BuildConfig.VERSION_NAME, which the given configuration does not carry.
        assertEquals(RustTracingConfiguration(RustLogLevel.INFO, false, BuildConfig.VERSION_NAME), platformTracingConfiguration)
    }
}
