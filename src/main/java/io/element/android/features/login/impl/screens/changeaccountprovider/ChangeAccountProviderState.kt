package io.element.android.features.login.impl.screens.changeaccountprovider

import io.element.android.libraries.architecture.AsyncData

data class ChangeAccountProviderState(
    /** The current provider's address, then the ones that the enterprise offers. */
    val providers: List<String>,
    /** The selection of a provider: loading while it is checked, then done or failed. */
    val selection: AsyncData<Unit>,
    val eventSink: (ChangeAccountProviderEvents) -> Unit,
)
