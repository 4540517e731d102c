package io.element.android.x.di

import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.DependencyGraph
import dev.zacsweers.metro.Provides
import io.element.android.libraries.di.annotations.ApplicationContext
import io.element.android.libraries.matrix.api.platform.InitPlatformService
import io.element.android.libraries.matrix.impl.paths.SessionPathsFactory

@DependencyGraph(AppScope::class)
interface AppGraph {
    fun initPlatformService(): InitPlatformService

    fun sessionPathsFactory(): SessionPathsFactory

    @DependencyGraph.Factory
    fun interface Factory {
        fun create(@Provides @ApplicationContext context: Context): AppGraph
    }
}
