package io.element.android.features.login.impl.screens.searchaccountprovider

sealed interface SearchAccountProviderEvents {
    data class SetQuery(val query: String) : SearchAccountProviderEvents

    /** Selects the provider at [address], the typed one when null. */
    data class Select(val address: String? = null) : SearchAccountProviderEvents
    data object ClearError : SearchAccountProviderEvents
}
