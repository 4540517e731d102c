/*
 * Renders the screen that confirms the account provider before sign-in or sign-up. It shows a back
 * bar, an icon, a title and a subtitle, then a LoginModeView body and Continue/Change buttons.
 * ConfirmAccountProviderView reads everything it shows from ConfirmAccountProviderState. Continue
 * and ClearError are sent back through the state's eventSink, while back, change, learn-more,
 * OAuth, password and account-creation actions go straight to caller-supplied lambdas. The
 * localized title goes through AuthenticationConfig.transformAccountProviderTitle and then
 * ParsedTitleDisplay, which turns its pipe-separated parts into stacked headings. A loading flag
 * derived from loginMode drives the Continue progress indicator and disables the Change button.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import io.element.android.appconfig.AuthenticationConfig
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.tokens.generated.CompoundIcons
import io.element.android.features.login.impl.login.LoginModeView
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.atomic.molecules.ButtonColumnMolecule
import io.element.android.libraries.designsystem.atomic.pages.HeaderFooterPage
import io.element.android.libraries.designsystem.components.ThemedBigIcon
import io.element.android.libraries.designsystem.components.button.ThemedButton
import io.element.android.libraries.designsystem.components.button.ThemedNavigationButton
import io.element.android.libraries.designsystem.components.button.ThemedTextButton
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TopAppBar
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.matrix.api.auth.OAuthDetails
import io.element.android.libraries.testtags.TestTags
import io.element.android.libraries.testtags.testTag

/**
 * Shows each pipe-separated part of titleText as its own centered heading, in order. Trimming
 * drops the spaces around each pipe. Text with no pipe gives one part, and an empty string gives a
 * single empty heading line.
 */
@Composable
private fun ParsedTitleDisplay(
    titleText: String,
    modifier: Modifier = Modifier,
) {
    // Split the string by the pipe delimiter and trim whitespace
    val titleParts = titleText.split("|").map { it.trim() }
    val secondDelimiterIndex = 1 // Index of the second pipe-separated part (0-based)
    
    Column(
        modifier = modifier,
    ) {
        // Worked example: "A | B | C" splits into ["A", "B", "C"], so a divider goes only after
        // "B" (index 1, size 3). "A | B" has size 2, so it gets no divider. Any parts after the
        // third follow the same divider without further separators.
        titleParts.forEachIndexed { index, part ->
            Text(
                text = part,
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { heading() },
                color = ElementTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = ElementTheme.typography.fontHeadingMdBold,
            )
            
            // Add a horizontal divider after the second part (between second and third parts)
            if (index == secondDelimiterIndex && titleParts.size > 2) {
                // The 4.dp spacers above and below keep the shortened divider evenly spaced
                // between the second and third headings.
                Spacer(Modifier.height(4.dp))
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .align(Alignment.CenterHorizontally),
                    thickness = 1.dp,
                    color = ElementTheme.colors.borderDisabled,
                )
                Spacer(Modifier.height(4.dp))
            }
        }
    }
}

@Composable
fun ConfirmAccountProviderView(
    state: ConfirmAccountProviderState,
    onOAuthDetails: (OAuthDetails) -> Unit,
    onNeedLoginPassword: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onCreateAccountContinue: (String) -> Unit,
    onChange: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keying remember on loginMode restarts the derivation whenever a new loginMode object
    // arrives. isLoading is true only for AsyncData.Loading; every other AsyncData case counts as
    // not loading.
    val isLoading by remember(state.loginMode) {
        derivedStateOf {
            state.loginMode is AsyncData.Loading
        }
    }
    // Read once so that the Continue and ClearError lambdas below all dispatch to the same sink
    // from this state.
    val eventSink = state.eventSink
    HeaderFooterPage(
        modifier = modifier,
        background = {},
        header = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    val back = stringResource(io.element.android.libraries.ui.strings.R.string.action_back)
                    ThemedNavigationButton(
                        onClick = onBackClick,
                        modifier = Modifier.semantics { contentDescription = back },
                        screenName = "confirmAccountProvider",
                        elementName = "backButton",
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
            Column(
                modifier = Modifier.padding(top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The icon is centered on its own, while the column keeps Start alignment; the
                // texts below center themselves by filling the width with centered text.
                ThemedBigIcon(
                    style = ThemedBigIcon.Style.ThemedRemote(
                        icon = CompoundIcons.UserProfileSolid(),
                        elementId = "icon1",
                        screenId = "confirmAccountProvider",
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(Modifier.height(16.dp))
                // Parse and display the title with pipe delimiters creating multi-line effect
                val titleText = if (state.isAccountCreation) {
                    // isAccountCreation picks the sign-up or sign-in wording, and the provider
                    // title is passed in as the format argument in both cases.
                    stringResource(io.element.android.features.login.impl.R.string.screen_account_provider_signup_title, state.accountProvider.title)
                } else {
                    stringResource(io.element.android.features.login.impl.R.string.screen_account_provider_signin_title, state.accountProvider.title)
                }
                
                // The transformed text, not the raw localized string, is what gets split on pipes.
                // Any pipes it contains therefore decide how many heading lines appear and whether
                // the divider is drawn.
                val transformedTitleText = AuthenticationConfig.transformAccountProviderTitle(titleText)
                
                ParsedTitleDisplay(
                    titleText = transformedTitleText,
                    modifier = Modifier.fillMaxWidth()
                )
                // This spacer mirrors the one above the title, giving 16.dp on both sides of the
                // heading block.
                Spacer(Modifier.height(16.dp))
                Text(
                    text = if (state.isAccountCreation) {
                        // The subtitle follows the same isAccountCreation choice as the title, so
                        // the two always describe the same flow.
                        stringResource(io.element.android.features.login.impl.R.string.screen_account_provider_signup_subtitle)
                    } else {
                        stringResource(io.element.android.features.login.impl.R.string.screen_account_provider_signin_subtitle)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = ElementTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = ElementTheme.typography.fontBodyMdRegular,
                )
            }
        },
        footer = {
            ButtonColumnMolecule {
                // Tapping sends Continue to the state's eventSink instead of calling a navigation
                // lambda. The result then comes back as a new loginMode for LoginModeView. With
                // enabled = submitEnabled || isLoading, the button stays enabled and shows
                // progress while loading even if submitEnabled is false; otherwise submitEnabled
                // alone decides.
                ThemedButton(
                    text = themedStringResource(id = io.element.android.libraries.ui.strings.R.string.action_continue),
                    onClick = { eventSink(ConfirmAccountProviderEvents.Continue) },
                    enabled = state.submitEnabled || isLoading,
                    showProgress = isLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(TestTags.loginContinue),
                    screenContext = "confirmAccountProvider",
                    buttonId = "continueButton",
                )
                // Disabled while loginMode is loading. When enabled, it calls onChange directly
                // without going through eventSink.
                ThemedTextButton(
                    text = stringResource(io.element.android.features.login.impl.R.string.screen_account_provider_change),
                    onClick = onChange,
                    enabled = !isLoading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(TestTags.loginChangeServer),
                    screenName = "confirmAccountProvider",
                    elementName = "changeButton",
                )
            }
        }
    ) {
        // Fills the page body between header and footer and reacts to loginMode. Clearing an error
        // is routed back as a ClearError event, and the other outcomes are forwarded to the
        // matching caller lambdas unchanged.
        LoginModeView(
            loginMode = state.loginMode,
            clearError = { eventSink(ConfirmAccountProviderEvents.ClearError) },
            onLearnMoreClick = onLearnMoreClick,
            onOAuthDetails = onOAuthDetails,
            onNeedLoginPassword = onNeedLoginPassword,
            onCreateAccountContinue = onCreateAccountContinue,
        )
    }
}

/**
 * Renders one day and one night preview for each state supplied by
 * ConfirmAccountProviderStateProvider. Every callback is a no-op, so only the layout for that
 * state is exercised.
 */
@PreviewsDayNight
@Composable
internal fun ConfirmAccountProviderViewPreview(@PreviewParameter(ConfirmAccountProviderStateProvider::class) state: ConfirmAccountProviderState) = ElementPreview {
    ConfirmAccountProviderView(
        state = state,
        onOAuthDetails = {},
        onNeedLoginPassword = {},
        onLearnMoreClick = {},
        onCreateAccountContinue = {},
        onChange = {},
        onBackClick = {}
    )
}
