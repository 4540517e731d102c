package io.element.android.features.preferences.impl.root

/** The app's version as the screens show it. */
interface VersionFormatter {
    fun get(): String
}
