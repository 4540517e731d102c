/*
 * Declares the app-wide dependency graph: the accessors that the activity, the initializers and
 * the info logger read, plus the node factories it inherits. Its factory takes the application
 * context as the one binding supplied from outside; the rest comes from bindings contributed to
 * AppScope, such as AppModule's.
 */
package io.element.android.x.di

import android.content.Context
import androidx.work.ListenableWorker
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.DependencyGraph
import dev.zacsweers.metro.Multibinds
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.features.preferences.impl.root.VersionFormatter
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.di.annotations.ApplicationContext
import io.element.android.libraries.featureflag.impl.FeatureFlagProvider
import io.element.android.libraries.logging.api.LoggingPreferencesService
import io.element.android.libraries.logging.impl.DefaultLoggingPreferencesService
import io.element.android.libraries.matrix.api.platform.InitPlatformService
import io.element.android.libraries.matrix.impl.paths.SessionPathsFactory
import io.element.android.libraries.oauth.api.OAuthActionFlow
import io.element.android.libraries.push.impl.push.IncrementPushDataStore
import io.element.android.libraries.workmanager.api.di.MetroWorkerFactory
import kotlin.reflect.KClass

@DependencyGraph(AppScope::class)
interface AppGraph : NodeFactoriesBindings {
    /**
     * Read by MainActivity to build the theme palettes and to watch their version.
     */
    fun enterpriseService(): EnterpriseService

    val buildMeta: BuildMeta
    val loggingPreferencesService: LoggingPreferencesService
    /**
     * PlatformInitializer hands the new log tree to this concrete service through setTimberTree,
     * while loggingPreferencesService goes into the tree itself.
     */
    val defaultLoggingPreferencesService: DefaultLoggingPreferencesService
    val initPlatformService: InitPlatformService
    val sessionPathsFactory: SessionPathsFactory
    val featureFlagProviders: Set<FeatureFlagProvider>
    val incrementPushDataStore: IncrementPushDataStore
    val versionFormatter: VersionFormatter
    /**
     * MainActivity posts OAuth redirects here. The binding is DefaultOAuthActionFlow, which is
     * single in AppScope, so a post reaches collectors that got the flow from this graph.
     */
    val oAuthActionFlow: OAuthActionFlow

    /** The factories of the app's workers, by worker class; none is contributed yet. */
    @Multibinds(allowEmpty = true)
    val workerProviders: Map<KClass<out ListenableWorker>, Provider<MetroWorkerFactory.WorkerInstanceFactory<*>>>

    @DependencyGraph.Factory
    fun interface Factory {
        // @Provides turns the context into a binding qualified as ApplicationContext. AppModule's
        // directory providers and the string and preference classes inject it under that
        // qualifier.
        fun create(@Provides @ApplicationContext context: Context): AppGraph
    }
}
