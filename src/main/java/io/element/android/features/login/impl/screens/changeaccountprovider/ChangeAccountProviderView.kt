package io.element.android.features.login.impl.screens.changeaccountprovider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.element.android.appconfig.AuthenticationConfig
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.login.impl.R
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.atomic.atoms.ThemedChangeAccountProviderBackground
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.designsystem.components.button.ThemedNavigationButton
import io.element.android.libraries.designsystem.components.dialogs.ErrorDialog
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.ui.strings.CommonStrings

/**
 * The account providers to pick from and Other, which searches for one. The selection's progress
 * goes to the callbacks; a failed one is shown and dismissed.
 */
@Composable
fun ChangeAccountProviderView(
    state: ChangeAccountProviderState,
    onBackClick: () -> Unit,
    onOtherClick: () -> Unit,
    onDone: () -> Unit,
    onSelectionStarted: () -> Unit,
    onSelectionFailed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LaunchedEffect(state.selection) {
        when (state.selection) {
            AsyncData.Loading -> onSelectionStarted()
            is AsyncData.Success -> onDone()
            is AsyncData.Failure -> onSelectionFailed()
            AsyncData.Uninitialized -> Unit
        }
    }
    val enabled = state.selection !is AsyncData.Loading
    HeaderFooterPage(
        modifier = modifier,
        background = { ThemedChangeAccountProviderBackground() },
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    val back = stringResource(CommonStrings.action_back)
                    ThemedNavigationButton(
                        onClick = onBackClick,
                        modifier = Modifier.semantics { contentDescription = back },
                        screenName = "changeAccountProvider",
                        elementName = "backButton",
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        },
        header = {
            Text(
                text = stringResource(R.string.screen_account_provider_change),
                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                color = ElementTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = ElementTheme.typography.fontHeadingMdBold,
            )
        },
    ) {
        Column {
            state.providers.forEach { provider ->
                ProviderRow(AuthenticationConfig.transformAccountProviderTitle(provider), enabled) {
                    state.eventSink(ChangeAccountProviderEvents.Select(provider))
                }
            }
            ProviderRow(stringResource(R.string.screen_change_account_provider_other), enabled, onOtherClick)
        }
    }
    val selection = state.selection
    if (selection is AsyncData.Failure) {
        ErrorDialog(
            content = selection.error.message.orEmpty(),
            onSubmit = { state.eventSink(ChangeAccountProviderEvents.ClearError) },
        )
    }
}

@Composable
private fun ProviderRow(text: String, enabled: Boolean, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 12.dp),
        color = ElementTheme.colors.textPrimary,
        style = ElementTheme.typography.fontBodyLgRegular,
    )
}
