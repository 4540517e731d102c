/*
 * Binds DefaultLoggingPreferencesService as the LoggingPreferencesService for AppScope, so
 * anything injecting the interface receives that implementation.
 */
package io.element.android.libraries.logging.impl.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn
import io.element.android.libraries.logging.api.LoggingPreferencesService
import io.element.android.libraries.logging.impl.DefaultLoggingPreferencesService

@BindingContainer
@ContributesTo(AppScope::class)
object LoggingModule {
    /**
     * SingleIn(AppScope) keeps one returned instance per AppScope graph, so all consumers share
     * the same preferences service.
     */
    @Provides
    @SingleIn(AppScope::class)
    fun provideLoggingPreferencesService(
        impl: DefaultLoggingPreferencesService
    ): LoggingPreferencesService {
        return impl
    }
}
