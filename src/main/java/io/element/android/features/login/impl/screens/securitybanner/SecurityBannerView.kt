/*
 * Draws a full-page security banner in Compose from a SecurityBannerState. A header column shows a
 * centred lock icon, a title marked as a heading and a secondary message, all over the login
 * password background. A footer holds two full-width buttons. Each tap goes two ways: first to the
 * state's event sink as Accept or Decline, then to the matching callback from the caller. The
 * page's middle content slot is left empty.
 */
package io.element.android.features.login.impl.screens.securitybanner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.libraries.designsystem.atomic.atoms.ThemedLoginPasswordBackground
import io.element.android.libraries.designsystem.atomic.molecules.ButtonColumnMolecule
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.designsystem.components.ThemedBigIcon
import io.element.android.libraries.designsystem.components.button.ThemedButton
import io.element.android.libraries.designsystem.theme.components.Text

/**
 * Wraps the login password background so the banner's background slot has its own entry point; it
 * adds nothing of its own.
 */
@Composable
private fun ThemedSecurityBannerBackground() {
    ThemedLoginPasswordBackground()
}

@Composable
fun SecurityBannerView(
    state: SecurityBannerState,
    onAccept: () -> Unit,
    onDecline: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once so both button lambdas send to the same sink taken from this state.
    val eventSink = state.eventSink
    // Only the header, footer and background slots carry content; the content slot is an empty
    // lambda.
    HeaderFooterPage(
        modifier = modifier,
        background = {
            ThemedSecurityBannerBackground()
        },
        header = {
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 60.dp),
            ) {
                ThemedBigIcon(
                    style = ThemedBigIcon.Style.ThemedRemote(
                        icon = CompoundIcons.LockSolid(),
                        elementId = "icon1",
                        screenId = "securityBanner",
                    ),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
                // The gaps step down from 24 dp between icon and title to 16 dp between title and
                // message.
                Spacer(
                    modifier = Modifier.height(24.dp)
                )
                // The heading semantics let screen readers announce the title as a heading, while
                // the message below stays plain text.
                Text(
                    text = state.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics { heading() },
                    color = ElementTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = ElementTheme.typography.fontHeadingMdBold,
                )
                Spacer(
                    modifier = Modifier.height(16.dp)
                )
                Text(
                    text = state.message,
                    modifier = Modifier.fillMaxWidth(),
                    color = ElementTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = ElementTheme.typography.fontBodyMdRegular,
                )
            }
        },
        footer = {
            ButtonColumnMolecule {
                // The event is sent before onAccept runs, so the state's handler hears Accept
                // before the caller reacts. Both buttons are always enabled and never show
                // progress.
                ThemedButton(
                    text = state.acceptButtonText,
                    onClick = {
                        eventSink(SecurityBannerEvents.Accept)
                        onAccept()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    screenContext = "securityBanner",
                    buttonId = "acceptButton",
                    enabled = true,
                    showProgress = false,
                )
                // Mirrors the accept button: Decline goes to the sink first, then onDecline runs.
                ThemedButton(
                    text = state.declineButtonText,
                    onClick = {
                        eventSink(SecurityBannerEvents.Decline)
                        onDecline()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    screenContext = "securityBanner",
                    buttonId = "declineButton",
                    enabled = true,
                    showProgress = false,
                )
            }
        },
        content = {},
    )
}
