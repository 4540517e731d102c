package io.element.android.features.login.impl.screens.searchaccountprovider

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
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
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.login.impl.R
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.atomic.atoms.ThemedSearchAccountProviderBackground
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.designsystem.components.button.ThemedButton
import io.element.android.libraries.designsystem.components.button.ThemedNavigationButton
import io.element.android.libraries.designsystem.components.dialogs.ErrorDialog
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.ui.strings.CommonStrings

/**
 * A field for the address of an account provider and the providers offered to pick from. The
 * selection's progress goes to the callbacks; a failed one is shown and dismissed.
 */
@Composable
fun SearchAccountProviderView(
    state: SearchAccountProviderState,
    onBackClick: () -> Unit,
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
    HeaderFooterPage(
        modifier = modifier,
        background = { ThemedSearchAccountProviderBackground() },
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    val back = stringResource(CommonStrings.action_back)
                    ThemedNavigationButton(
                        onClick = onBackClick,
                        modifier = Modifier.semantics { contentDescription = back },
                        screenName = "searchAccountProvider",
                        elementName = "backButton",
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
        },
        header = {
            Text(
                text = stringResource(R.string.screen_account_provider_form_title),
                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                color = ElementTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = ElementTheme.typography.fontHeadingMdBold,
            )
        },
        footer = {
            ThemedButton(
                text = stringResource(CommonStrings.action_continue),
                onClick = { state.eventSink(SearchAccountProviderEvents.Select()) },
                modifier = Modifier.fillMaxWidth(),
                screenContext = "searchAccountProvider",
                buttonId = "continueButton",
                showProgress = state.selection is AsyncData.Loading,
            )
        },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            OutlinedTextField(
                value = state.query,
                onValueChange = { state.eventSink(SearchAccountProviderEvents.SetQuery(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.screen_account_provider_form_hint)) },
                singleLine = true,
            )
            state.providers.forEach { provider ->
                Text(
                    text = provider,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { state.eventSink(SearchAccountProviderEvents.Select(provider)) }
                        .padding(vertical = 12.dp),
                    color = ElementTheme.colors.textPrimary,
                    style = ElementTheme.typography.fontBodyLgRegular,
                )
            }
        }
    }
    val selection = state.selection
    if (selection is AsyncData.Failure) {
        ErrorDialog(
            content = selection.error.message.orEmpty(),
            onSubmit = { state.eventSink(SearchAccountProviderEvents.ClearError) },
        )
    }
}
