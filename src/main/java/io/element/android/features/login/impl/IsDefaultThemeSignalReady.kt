package io.element.android.features.login.impl

import io.nordetor.android.libraries.theme.DomainThemeManager

// True once a newer theme signal has arrived and the default domain is selected with its theme loaded.
private suspend fun isDefaultThemeSignalReady(
    signal: Int,
    previousThemeSignal: Int,
    defaultDomain: String,
): Boolean {
    // Strictly greater: an equal signal means the reset has not emitted yet, even if the default
    // domain is selected.
    val domainChanged = signal > previousThemeSignal
    return domainChanged &&
        DomainThemeManager.getCurrentSelectedDomain() == defaultDomain &&
        DomainThemeManager.getCurrentThemeForDomain(defaultDomain) != null
}
