package io.element.android.libraries.matrix.impl.platform

import dev.zacsweers.metro.createGraphFactory
import io.element.android.libraries.matrix.api.tracing.LogLevel
import io.element.android.libraries.matrix.api.tracing.TracingConfiguration
import io.element.android.x.di.AppGraph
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
        val graph = createGraphFactory<AppGraph.Factory>().create(RuntimeEnvironment.getApplication())

        graph.initPlatformService.init(TracingConfiguration(LogLevel.DEBUG, writesToLogcat = true))

        assertEquals(RustTracingConfiguration(RustLogLevel.DEBUG, true, BuildConfig.VERSION_NAME), platformTracingConfiguration)
    }
}
