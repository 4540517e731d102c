package io.element.android.features.login.impl.screens.chooseaccountprovider

import io.element.android.features.login.impl.login.LoginMode
import io.element.android.libraries.architecture.AsyncData

data class ChooseAccountProviderState(
    /** The current provider's address, then the ones that the enterprise offers. */
    val providers: List<String>,
    /** The login mode of the picked provider, asked for once it is selected. */
    val loginMode: AsyncData<LoginMode>,
    val eventSink: (ChooseAccountProviderEvents) -> Unit,
)
