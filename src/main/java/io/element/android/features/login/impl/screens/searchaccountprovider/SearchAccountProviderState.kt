package io.element.android.features.login.impl.screens.searchaccountprovider

import io.element.android.libraries.architecture.AsyncData

data class SearchAccountProviderState(
    val query: String,
    /** The providers that the enterprise offers to pick from. */
    val providers: List<String>,
    /** The selection of a provider: loading while it is checked, then done or failed. */
    val selection: AsyncData<Unit>,
    val eventSink: (SearchAccountProviderEvents) -> Unit,
)
