/*
 * Preview states for the confirm screen: the same example provider twice, first with
 * isAccountCreation false and then true. Both use loginMode Uninitialized, so submitEnabled is
 * true, and an event sink that ignores every event.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.element.android.features.login.impl.accountprovider.AccountProvider
import io.element.android.libraries.architecture.AsyncData

open class ConfirmAccountProviderStateProvider : PreviewParameterProvider<ConfirmAccountProviderState> {
    override val values: Sequence<ConfirmAccountProviderState>
        get() = sequenceOf(false, true).map { isAccountCreation ->
            ConfirmAccountProviderState(
                accountProvider = AccountProvider(url = "https://default-domain.example", title = "default-domain.example"),
                isAccountCreation = isAccountCreation,
                loginMode = AsyncData.Uninitialized,
                eventSink = {},
            )
        }
}
