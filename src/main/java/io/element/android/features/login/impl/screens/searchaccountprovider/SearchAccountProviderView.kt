/*
 * Renders the search screen: a field for the address, one row per offered provider, and Continue
 * in the footer. Continue sends Select with no address, so the presenter uses the typed query. A
 * row sends Select with its own address and leaves the field untouched. The error dialog for a
 * failed selection is drawn after the page.
 */
package io.element.android.features.login.impl.screens.searchaccountprovider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.features.login.impl.R
import io.element.android.features.login.impl.login.LoginTitle
import io.element.android.features.login.impl.login.LoginTopBar
import io.element.android.features.login.impl.login.ProviderRow
import io.element.android.features.login.impl.login.ProviderSelectionEffect
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.atomic.atoms.ThemedSearchAccountProviderBackground
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.designsystem.components.button.ThemedButton
import io.element.android.libraries.designsystem.components.dialogs.ErrorDialog
import io.element.android.libraries.designsystem.theme.components.Text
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
    // Given the current selection on every composition, with the callbacks in the order started,
    // done, failed.
    ProviderSelectionEffect(state.selection, onSelectionStarted, onDone, onSelectionFailed)
    // Continue has no enabled flag here: it stays tappable while a selection runs and only shows
    // progress.
    HeaderFooterPage(
        modifier = modifier,
        background = { ThemedSearchAccountProviderBackground() },
        topBar = { LoginTopBar("searchAccountProvider", onBackClick) },
        header = {
            LoginTitle(stringResource(R.string.screen_account_provider_form_title))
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
            // Each keystroke sends SetQuery; the field draws state.query from the presenter.
            OutlinedTextField(
                value = state.query,
                onValueChange = { state.eventSink(SearchAccountProviderEvents.SetQuery(it)) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.screen_account_provider_form_hint)) },
                singleLine = true,
            )
            // Rows follow the list's order; an empty list shows only the field.
            state.providers.forEach { provider ->
                ProviderRow(provider) { state.eventSink(SearchAccountProviderEvents.Select(provider)) }
            }
        }
    }
    val selection = state.selection
    if (selection is AsyncData.Failure) {
        // The message is empty when the exception carries none; dismissing sends ClearError, which
        // removes the Failure and the dialog.
        ErrorDialog(
            content = selection.error.message.orEmpty(),
            onSubmit = { state.eventSink(SearchAccountProviderEvents.ClearError) },
        )
    }
}
