package io.element.android.libraries.di

import dev.zacsweers.metro.Qualifier

/** The folder under which the app keeps its files. */
@Qualifier
annotation class BaseDirectory

/** The folder under which the app keeps its cache. */
@Qualifier
annotation class CacheDirectory
