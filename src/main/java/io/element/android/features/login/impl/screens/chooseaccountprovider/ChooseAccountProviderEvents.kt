/*
 * Events the choose-provider screen sends its presenter: pick an address as listed, or dismiss the
 * error.
 */
package io.element.android.features.login.impl.screens.chooseaccountprovider

sealed interface ChooseAccountProviderEvents {
    data class Select(val address: String) : ChooseAccountProviderEvents
    data object ClearError : ChooseAccountProviderEvents
}
