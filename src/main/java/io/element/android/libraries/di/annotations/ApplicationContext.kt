package io.element.android.libraries.di.annotations

import dev.zacsweers.metro.Qualifier

/** Qualifies the application's [android.content.Context]. */
@Qualifier
annotation class ApplicationContext
