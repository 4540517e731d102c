/*
 * Lays out the choose screen: a heading with 24dp above and below, one row per provider, and
 * LoginModeView under them, driven by the presenter's loginMode. Row taps send Select with the raw
 * address, and the rows are disabled while loginMode is Loading. Unlike the change screen, it has
 * no top bar and no Other row.
 */
package io.element.android.features.login.impl.screens.chooseaccountprovider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.appconfig.AuthenticationConfig
import io.element.android.features.login.impl.R
import io.element.android.features.login.impl.login.LoginModeView
import io.element.android.features.login.impl.login.LoginTitle
import io.element.android.features.login.impl.login.ProviderRow
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.atomic.atoms.ThemedChooseAccountProviderBackground
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.matrix.api.auth.OAuthDetails

/**
 * The account providers to pick from; the picked one's login mode goes to LoginModeView's
 * callbacks, which are passed unchanged.
 */
@Composable
fun ChooseAccountProviderView(
    state: ChooseAccountProviderState,
    onOAuthDetails: (OAuthDetails) -> Unit,
    onNeedLoginPassword: () -> Unit,
    onCreateAccountContinue: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    HeaderFooterPage(
        modifier = modifier,
        background = { ThemedChooseAccountProviderBackground() },
        header = {
            LoginTitle(stringResource(R.string.screen_choose_account_provider_title), PaddingValues(vertical = 24.dp))
        },
    ) {
        Column {
            state.providers.forEach { provider ->
                ProviderRow(AuthenticationConfig.transformAccountProviderTitle(provider), state.loginMode !is AsyncData.Loading) {
                    state.eventSink(ChooseAccountProviderEvents.Select(provider))
                }
            }
        }
        // clearError goes back through the event sink, so the presenter resets loginMode to
        // Uninitialized.
        LoginModeView(
            loginMode = state.loginMode,
            clearError = { state.eventSink(ChooseAccountProviderEvents.ClearError) },
            onLearnMoreClick = {},
            onOAuthDetails = onOAuthDetails,
            onNeedLoginPassword = onNeedLoginPassword,
            onCreateAccountContinue = onCreateAccountContinue,
        )
    }
}
