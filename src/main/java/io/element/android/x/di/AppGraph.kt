package io.element.android.x.di

import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.DependencyGraph
import dev.zacsweers.metro.Provides
import io.element.android.features.enterprise.api.EnterpriseService
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.di.annotations.ApplicationContext
import io.element.android.libraries.logging.api.LoggingPreferencesService
import io.element.android.libraries.logging.impl.DefaultLoggingPreferencesService
import io.element.android.libraries.matrix.api.platform.InitPlatformService
import io.element.android.libraries.matrix.impl.paths.SessionPathsFactory

@DependencyGraph(AppScope::class)
interface AppGraph {
    fun enterpriseService(): EnterpriseService

    val buildMeta: BuildMeta
    val loggingPreferencesService: LoggingPreferencesService
    val defaultLoggingPreferencesService: DefaultLoggingPreferencesService
    val initPlatformService: InitPlatformService
    val sessionPathsFactory: SessionPathsFactory

    @DependencyGraph.Factory
    fun interface Factory {
        fun create(@Provides @ApplicationContext context: Context): AppGraph
    }
}
