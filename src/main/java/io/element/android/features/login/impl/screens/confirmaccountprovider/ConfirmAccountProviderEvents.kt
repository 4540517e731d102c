/*
 * Events the confirm screen sends: ask for the login mode, or dismiss an error.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

sealed interface ConfirmAccountProviderEvents {
    data object Continue : ConfirmAccountProviderEvents
    data object ClearError : ConfirmAccountProviderEvents
}
