/*
 * Shared Compose pieces for the account-provider login screens: a transparent top bar with a back
 * button, a centred heading, a clickable text row per choice, and an effect that turns a
 * selection's AsyncData into one callback per change. The screens pair ProviderSelectionEffect
 * with ProviderRow's enabled flag so rows are turned off while a selection loads.
 */
package io.element.android.features.login.impl.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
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
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.button.ThemedNavigationButton
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.ui.strings.CommonStrings

/** A login screen's top bar: its themed back button, named "Back" for screen readers. */
@Composable
internal fun LoginTopBar(screenName: String, onBackClick: () -> Unit) {
    // The title is empty and the container transparent, so only the back button shows over the
    // page's own background. screenName and the fixed element name go to the themed button.
    TopAppBar(
        title = {},
        navigationIcon = {
            val back = stringResource(CommonStrings.action_back)
            ThemedNavigationButton(
                onClick = onBackClick,
                modifier = Modifier.semantics { contentDescription = back },
                screenName = screenName,
                elementName = "backButton",
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/** A login screen's centred heading. */
@Composable
internal fun LoginTitle(text: String, padding: PaddingValues = PaddingValues(bottom = 24.dp)) {
    // The default padding leaves 24dp under the heading. A caller may pass other values, for
    // example vertical 24dp to add the same space above.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(padding),
        color = ElementTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = ElementTheme.typography.fontHeadingMdBold,
    )
}

/** One account provider (or other choice) of a list to pick from. */
@Composable
internal fun ProviderRow(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    // clickable comes before padding, so the 12dp above and below the text is part of the touch
    // area. With enabled false the row still shows but ignores taps.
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

/** Hands the progress of a provider selection to the screen's callbacks. */
@Composable
internal fun ProviderSelectionEffect(
    selection: AsyncData<Unit>,
    onSelectionStarted: () -> Unit,
    onDone: () -> Unit,
    onSelectionFailed: () -> Unit,
) {
    // Keyed on selection, so the block reruns each time the value changes. It fires one callback
    // per change, not one per recomposition, and setting an equal value again fires nothing.
    LaunchedEffect(selection) {
        when (selection) {
            AsyncData.Loading -> onSelectionStarted()
            is AsyncData.Success -> onDone()
            is AsyncData.Failure -> onSelectionFailed()
            // Uninitialized is where a cleared error returns to, so it triggers no callback.
            AsyncData.Uninitialized -> Unit
        }
    }
}
