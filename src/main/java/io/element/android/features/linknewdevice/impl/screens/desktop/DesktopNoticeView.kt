/*
 * Draws the notice shown before linking a desktop device: a top bar with the title and a Back text
 * button, then a full-width Continue button. Both actions go straight to the caller's callbacks,
 * and the view keeps no state of its own.
 */
package io.element.android.features.linknewdevice.impl.screens.desktop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.ui.strings.R

/** Linking a desktop device: Continue goes on to scan the QR code that the desktop shows. */
@Composable
fun DesktopNoticeView(
    state: DesktopNoticeState,
    onNavigateBack: () -> Unit,
    onContinueClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The column fills the screen and paints the canvas colour, so the bar and the button sit on
    // the theme's background.
    Column(modifier.fillMaxSize().background(ElementTheme.colors.bgCanvasDefault)) {
        TopAppBar(
            title = { Text(stringResource(R.string.common_link_new_device)) },
            navigationIcon = { TextButton(text = stringResource(R.string.action_back), onClick = onNavigateBack) },
        )
        // Padding comes before fillMaxWidth, so the button spans the width minus 16 dp on each
        // side.
        Button(
            text = stringResource(R.string.action_continue),
            onClick = onContinueClick,
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
        )
    }
}
