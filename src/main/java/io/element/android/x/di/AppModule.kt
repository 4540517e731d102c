/*
 * Supplies app-wide bindings built from the generated build config and the application context:
 * the build metadata, the coroutine dispatchers, and the base and cache directories.
 */
package io.element.android.x.di

import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.di.BaseDirectory
import io.element.android.libraries.di.CacheDirectory
import io.element.android.libraries.di.annotations.ApplicationContext
import io.nordetor.android.v01ce.BuildConfig
import java.io.File

@BindingContainer
@ContributesTo(AppScope::class)
object AppModule {
    /**
     * BUILD_TYPE is uppercased and matched to a BuildType constant, so "debug" becomes DEBUG. A
     * build type with no matching constant makes valueOf throw IllegalArgumentException when
     * BuildMeta is first needed.
     */
    @Provides
    @SingleIn(AppScope::class)
    fun provideBuildMeta(): BuildMeta = BuildMeta(
        buildType = BuildType.valueOf(BuildConfig.BUILD_TYPE.uppercase()),
        applicationId = BuildConfig.APPLICATION_ID,
        versionName = BuildConfig.VERSION_NAME,
        versionCode = BuildConfig.VERSION_CODE.toLong(),
        gitRevision = BuildConfig.GIT_REVISION,
        gitBranchName = BuildConfig.GIT_BRANCH_NAME,
    )

    /**
     * Single in AppScope, so every injection shares one CoroutineDispatchers.
     */
    @Provides
    @SingleIn(AppScope::class)
    fun provideCoroutineDispatchers(): CoroutineDispatchers = CoroutineDispatchers()

    /**
     * Not scoped, so filesDir is read again for each injection. FileSessionStore keeps
     * sessions.json in this folder.
     */
    @Provides
    @BaseDirectory
    fun provideBaseDirectory(@ApplicationContext context: Context): File = context.filesDir

    /**
     * The same folder that CacheCleanerInitializer sweeps for leftover .tmp files.
     */
    @Provides
    @CacheDirectory
    fun provideCacheDirectory(@ApplicationContext context: Context): File = context.cacheDir
}
