package io.element.android.features.login.impl.screens.loginpassword

import io.element.android.features.login.impl.accountprovider.AccountProvider
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.api.core.SessionId

data class LoginPasswordState(
    val accountProvider: AccountProvider,
    val login: String,
    val password: String,
    /** The sign-in: loading while it runs, a failure to show, or the session it opened. */
    val loginAction: AsyncData<SessionId>,
    val eventSink: (LoginPasswordEvents) -> Unit,
) {
    val submitEnabled: Boolean
        get() = login.isNotBlank() && password.isNotEmpty() && loginAction !is AsyncData.Loading
}
