/*
 * Draws the security and privacy screen as a full-size column on the canvas background. It holds a
 * top bar with the title and a back button that calls onBackClick.
 */
package io.element.android.features.roomdetails.impl.securityandprivacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.ui.strings.R

@Composable
fun SecurityAndPrivacyView(
    state: SecurityAndPrivacyState,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize is chained onto the caller's modifier, so constraints the caller sets still
    // apply while the column fills the space it is given.
    Column(modifier.fillMaxSize().background(ElementTheme.colors.bgCanvasDefault)) {
        TopAppBar(
            title = { Text(stringResource(R.string.common_security)) },
            navigationIcon = { TextButton(text = stringResource(R.string.action_back), onClick = onBackClick) },
        )
    }
}
