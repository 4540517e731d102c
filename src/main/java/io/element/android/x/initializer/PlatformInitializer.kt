/*
 * Plants the app's log tree and then initialises the SDK platform with tracing chosen by build
 * type. The tree is handed to the logging preferences service before it is planted, so logging set
 * up after this point goes through that tree.
 */
package io.element.android.x.initializer

import android.content.Context
import androidx.startup.Initializer
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.di.DependencyInjectionGraphOwner
import io.element.android.libraries.logging.impl.tree.EnhancedTimberTree
import io.element.android.libraries.matrix.api.tracing.LogLevel
import io.element.android.libraries.matrix.api.tracing.TracingConfiguration
import io.element.android.x.di.AppGraph
import java.io.File
import timber.log.Timber

/**
 * Plants the app's log tree, joined to the logging preferences that the graph hands out, then
 * sets up the SDK's platform with its tracing.
 */
class PlatformInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val graph = (context.applicationContext as DependencyInjectionGraphOwner).graph as AppGraph
        val diagnosticLogDirectory = File(context.filesDir, "logs")
        // The log folder is passed as a lambda, so the tree decides when to resolve it.
        val tree = EnhancedTimberTree(graph.loggingPreferencesService, graph.buildMeta) { diagnosticLogDirectory }
        graph.defaultLoggingPreferencesService.setTimberTree(tree)
        Timber.plant(tree)

        // Debug builds trace at DEBUG and also write to logcat; every other build type traces at
        // INFO without logcat.
        val isDebugBuild = graph.buildMeta.buildType == BuildType.DEBUG
        graph.initPlatformService.init(
            TracingConfiguration(
                logLevel = if (isDebugBuild) LogLevel.DEBUG else LogLevel.INFO,
                writesToLogcat = isDebugBuild,
            )
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
