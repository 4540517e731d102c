/*
 * Events the change-provider screen sends its presenter: pick an address as listed, or dismiss the
 * error.
 */
package io.element.android.features.login.impl.screens.changeaccountprovider

sealed interface ChangeAccountProviderEvents {
    data class Select(val address: String) : ChangeAccountProviderEvents
    data object ClearError : ChangeAccountProviderEvents
}
