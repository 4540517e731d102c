package io.element.android.features.login.impl.screens.chooseaccountprovider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.element.android.appconfig.AuthenticationConfig
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.login.impl.R
import io.element.android.features.login.impl.login.LoginModeView
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.atomic.atoms.ThemedChooseAccountProviderBackground
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.designsystem.theme.components.Text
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
            Text(
                text = stringResource(R.string.screen_choose_account_provider_title),
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
                color = ElementTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = ElementTheme.typography.fontHeadingMdBold,
            )
        },
    ) {
        Column {
            state.providers.forEach { provider ->
                Text(
                    text = AuthenticationConfig.transformAccountProviderTitle(provider),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = state.loginMode !is AsyncData.Loading) {
                            state.eventSink(ChooseAccountProviderEvents.Select(provider))
                        }
                        .padding(vertical = 12.dp),
                    color = ElementTheme.colors.textPrimary,
                    style = ElementTheme.typography.fontBodyLgRegular,
                )
            }
        }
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
