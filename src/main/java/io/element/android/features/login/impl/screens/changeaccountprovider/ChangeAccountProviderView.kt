/*
 * Lays out the change screen on a header-and-footer page and ties the presenter's selection state
 * to the node's callbacks and to an error dialog. Provider rows send Select with the raw address,
 * while the Other row calls onOtherClick directly. While a selection is Loading, every row is
 * disabled, Other included.
 */
package io.element.android.features.login.impl.screens.changeaccountprovider

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.element.android.appconfig.AuthenticationConfig
import io.element.android.features.login.impl.R
import io.element.android.features.login.impl.login.LoginTitle
import io.element.android.features.login.impl.login.LoginTopBar
import io.element.android.features.login.impl.login.ProviderRow
import io.element.android.features.login.impl.login.ProviderSelectionEffect
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.atomic.atoms.ThemedChangeAccountProviderBackground
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.designsystem.components.dialogs.ErrorDialog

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
    // Runs on every composition but fires only when selection changes. onSelectionFailed therefore
    // fires once per failure, even though the dialog keeps showing.
    ProviderSelectionEffect(state.selection, onSelectionStarted, onDone, onSelectionFailed)
    val enabled = state.selection !is AsyncData.Loading
    HeaderFooterPage(
        modifier = modifier,
        background = { ThemedChangeAccountProviderBackground() },
        topBar = { LoginTopBar("changeAccountProvider", onBackClick) },
        header = {
            LoginTitle(stringResource(R.string.screen_account_provider_change))
        },
    ) {
        Column {
            state.providers.forEach { provider ->
                ProviderRow(AuthenticationConfig.transformAccountProviderTitle(provider), enabled) {
                    state.eventSink(ChangeAccountProviderEvents.Select(provider))
                }
            }
            // Always last, after the listed providers, and shares their enabled flag.
            ProviderRow(stringResource(R.string.screen_change_account_provider_other), enabled, onOtherClick)
        }
    }
    val selection = state.selection
    if (selection is AsyncData.Failure) {
        // A null exception message gives an empty dialog body. Confirming sends ClearError, which
        // sets selection back to Uninitialized and so removes the dialog.
        ErrorDialog(
            content = selection.error.message.orEmpty(),
            onSubmit = { state.eventSink(ChangeAccountProviderEvents.ClearError) },
        )
    }
}
