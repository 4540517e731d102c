/*
 * Builds the onboarding screen. OnBoardingView fills an OnBoardingPage: the middle area shows
 * either a drawable logo taken from the state or the default logo with welcome text, followed by
 * the login-mode view. The bottom area holds two provider logo buttons and then a report-a-problem
 * or version link. Callbacks passed in are forwarded to the button column and the login-mode view,
 * while clearing an error and tapping the version are sent as events through state.eventSink. Text
 * colors are looked up by key in the current domain theme from DomainThemeManager, choosing the
 * light or dark variant, and fall back to ElementTheme colors.
 */
package io.element.android.features.login.impl.screens.onboarding

import android.graphics.Color as AndroidColor
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.nordetor.android.libraries.theme.DomainThemeManager
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.login.impl.R
import io.element.android.features.login.impl.login.LoginModeView
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.atomic.atoms.ElementLogoAtomSize
import io.element.android.libraries.designsystem.atomic.atoms.ThemedLogoAtom
import io.element.android.libraries.designsystem.atomic.molecules.ButtonColumnMolecule
import io.element.android.libraries.designsystem.atomic.pages.OnBoardingPage
import io.element.android.libraries.designsystem.components.button.ThemedProviderLogoButton
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.matrix.api.auth.OAuthDetails
import io.element.android.libraries.ui.strings.CommonStrings

/**
 * withElementLogo is passed as the inverse of the logo-resource test, so it is true exactly when
 * the middle area falls back to OnBoardingContent rather than OnBoardingLogo.
 */
@Composable
fun OnBoardingView(
    state: OnBoardingState,
    onSignInWithQrCode: () -> Unit,
    onScanOriginQr: () -> Unit,
    onSignIn: (Boolean) -> Unit,
    onPublicProviderClick: () -> Unit,
    onPrivateProviderClick: () -> Unit,
    onCreateAccount: () -> Unit,
    onSubscribeForAccount: () -> Unit,
    onOAuthDetails: (OAuthDetails) -> Unit,
    onNeedLoginPassword: () -> Unit,
    onLearnMoreClick: () -> Unit,
    onCreateAccountContinue: (String) -> Unit,
    onReportProblem: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val buttons: @Composable () -> Unit = {
        OnBoardingButtons(
            state = state,
            onSignInWithQrCode = onSignInWithQrCode,
            onScanOriginQr = onScanOriginQr,
            onSignIn = onSignIn,
            onPublicProviderClick = onPublicProviderClick,
            onPrivateProviderClick = onPrivateProviderClick,
            onCreateAccount = onCreateAccount,
            onSubscribeForAccount = onSubscribeForAccount,
            onReportProblem = onReportProblem
        )
    }

    // Clearing an error is sent as OnBoardingEvents.ClearError into the state's eventSink, not to
    // a parent callback. The remaining callbacks pass straight through to LoginModeView.
    val loginView: @Composable () -> Unit = {
        LoginModeView(
            loginMode = state.loginMode,
            clearError = { state.eventSink.invoke(OnBoardingEvents.ClearError) },
            onLearnMoreClick = onLearnMoreClick,
            onOAuthDetails = onOAuthDetails,
            onNeedLoginPassword = onNeedLoginPassword,
            onCreateAccountContinue = onCreateAccountContinue,
        )
    }

    // There is no top content. The middle slot stacks the logo or welcome text above the
    // login-mode view, and the bottom slot holds the buttons lambda.
    OnBoardingPage(
        modifier = modifier,
        withElementLogo = state.onBoardingLogoResId == null,
        topContent = null,
        middleContent = {
            // Use dynamic logo if available, otherwise show content
            val onBoardingLogoResId = state.onBoardingLogoResId
            if (onBoardingLogoResId != null) {
                // The local copy reads the property once, so the null test and the call see the
                // same value.
                OnBoardingLogo(onBoardingLogoResId)
            } else {
                OnBoardingContent(state)
            }
            loginView.invoke()
        },
        bottomContent = { buttons.invoke() },
    )
}

/**
 * Shows the default logo above a centered welcome title and a message that includes
 * productionApplicationName.
 */
@Composable
private fun OnBoardingContent(state: OnBoardingState) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A vertical bias of -0.18 places the column a little above center. With BiasAlignment the
        // top offset is free space × (1 + bias) / 2, so 0.41 of the free height sits above the
        // column instead of 0.5.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = BiasAlignment(horizontalBias = 0f, verticalBias = -0.18f)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top padding is half the shadowRadius of the Large logo size.
                ThemedLogoAtom(
                    size = ElementLogoAtomSize.Large,
                    modifier = Modifier.padding(top = ElementLogoAtomSize.Large.shadowRadius / 2),
                    "app_logo_1",
                )
                Spacer(modifier = Modifier.height(72.dp))

                // Welcome Title
                Text(
                    text = themedStringResource(R.string.screen_onboarding_welcome_title),
                    color = themedOnBoardingTextColor(
                        textId = "welcomeTitle",
                        fallback = ElementTheme.colors.textPrimary,
                    ),
                    textAlign = TextAlign.Center,
                    style = ElementTheme.typography.fontHeadingLgBold,
                )

                // The message color is read under the key welcomeMessage and falls back to
                // textActionAccent. The title uses welcomeTitle with a textPrimary fallback.
                Spacer(modifier = Modifier.height(8.dp))

                // Description
                Text(
                    text = themedStringResource(
                        R.string.screen_onboarding_welcome_message,
                        state.productionApplicationName
                    ),
                    color = themedOnBoardingTextColor(
                        textId = "welcomeMessage",
                        fallback = ElementTheme.colors.textActionAccent,
                    ),
                    textAlign = TextAlign.Center,
                    style = ElementTheme.typography.fontBodyLgRegular.copy(fontSize = 17.sp)
                )
            }
        }
    }
}

/**
 * Centers the drawable inside the full area with 16dp padding. A null contentDescription leaves
 * the image out of accessibility announcements.
 */
@Composable
private fun OnBoardingLogo(@DrawableRes onBoardingLogoResId: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(onBoardingLogoResId),
            contentDescription = null,
        )
    }
}

/**
 * Lays out the footer column: the provider logo row first, then one tappable line of small text.
 */
@Composable
private fun OnBoardingButtons(
    state: OnBoardingState,
    onSignInWithQrCode: () -> Unit,
    onScanOriginQr: () -> Unit,
    onSignIn: (Boolean) -> Unit,
    onPublicProviderClick: () -> Unit,
    onPrivateProviderClick: () -> Unit,
    onCreateAccount: () -> Unit,
    onSubscribeForAccount: () -> Unit,
    onReportProblem: () -> Unit,
) {
    // The value is derived from loginMode and is true only while it is AsyncData.Loading. The
    // remember key rebuilds the derived state whenever a new loginMode instance arrives.
    val isLoading by remember(state.loginMode) { derivedStateOf { state.loginMode is AsyncData.Loading } }
    ButtonColumnMolecule {
        LaunchProviderButtonRow(
            onPublicProviderClick = onPublicProviderClick,
            onPrivateProviderClick = onPrivateProviderClick,
        )
        // The sign-in label is resolved, but no sign-in button is rendered here
        val signInTitleRes = if (!state.canLoginWithQrCode && !state.canCreateAccount && !state.canSubscribeForAccount) {
            // This label is used only when QR login, account creation and subscription are all
            // unavailable. If any one of the three flags is true, the manual sign-in label is
            // chosen instead.
            CommonStrings.action_continue
        } else {
            R.string.screen_onboarding_sign_in_manually
        }

        // Show report bug link if enabled, otherwise show version text
        if (state.canReportBug) {
            // clickable is applied before padding, so the 16dp padding is part of the tap area.
            // The report text always uses textSecondary and no theme key.
            val reportModifier = Modifier
                .clickable { onReportProblem.invoke() }
                .padding(16.dp)
            Text(
                text = themedStringResource(CommonStrings.common_report_a_problem),
                modifier = reportModifier,
                color = ElementTheme.colors.textSecondary,
                style = ElementTheme.typography.fontBodySmRegular,
            )
        } else {
            // Tapping the version sends OnVersionClick into the eventSink. Its color is themed
            // under the key version with a textSecondary fallback.
            val versionModifier = Modifier
                .clickable { state.eventSink.invoke(OnBoardingEvents.OnVersionClick) }
                .padding(16.dp)
            Text(
                text = themedStringResource(R.string.screen_onboarding_app_version, state.version),
                modifier = versionModifier,
                color = themedOnBoardingTextColor(
                    textId = "version",
                    fallback = ElementTheme.colors.textSecondary,
                ),
                style = ElementTheme.typography.fontBodySmRegular,
            )
        }
    }
}

/**
 * Places the two provider logo buttons side by side, centered horizontally with a 12dp gap.
 */
@Composable
private fun LaunchProviderButtonRow(
    onPublicProviderClick: () -> Unit,
    onPrivateProviderClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo buttons are identified by these string keys, so renaming a key changes which
        // themed logo is shown.
        // Each button is named by the word its placeholder art shows.
        val publicName = stringResource(R.string.screen_onboarding_provider_public)
        val privateName = stringResource(R.string.screen_onboarding_provider_private)
        // Each button gets its localized name as contentDescription, so screen readers announce it
        // even though it shows only a logo.
        ThemedProviderLogoButton(buttonId = "publicLogo", onClick = onPublicProviderClick, modifier = Modifier.semantics { contentDescription = publicName })
        ThemedProviderLogoButton(buttonId = "privateLogo", onClick = onPrivateProviderClick, modifier = Modifier.semantics { contentDescription = privateName })
    }
}

/**
 * Resolves an onboarding text color from the current domain theme by textId. For example, in dark
 * mode, if the version entry has no dark.textColor but textColor is "#FF0000", red is used. If
 * that string is blank or fails to parse, the fallback is returned.
 */
@Composable
private fun themedOnBoardingTextColor(textId: String, fallback: Color): Color {
    val isDarkTheme = !ElementTheme.isLightTheme
    // Collecting domainChangeFlow recomposes this function on each emission. Its value then acts
    // as a remember key, so the theme is fetched again even when the domain stays the same.
    val domainChange by DomainThemeManager.domainChangeFlow.collectAsState()
    // With no domain selected, the theme of the default domain is used.
    val currentDomain = DomainThemeManager.currentSelectedDomain ?: DomainThemeManager.DEFAULT_DOMAIN

    // The theme is cached per pair of domain and change value. The result may be null, which leads
    // to the fallback color.
    val theme = remember(currentDomain, domainChange) {
        DomainThemeManager.getCurrentThemeForDomain(currentDomain)
    }

    // If any level of the path is missing, or textId has no entry, this yields null and the
    // fallback applies.
    val textConfig = theme?.customizations
        ?.screens
        ?.onBoarding
        ?.text
        ?.get(textId)

    // A light or dark specific color takes precedence over the shared textColor of the same entry.
    val colorString = if (isDarkTheme) {
        textConfig?.dark?.textColor ?: textConfig?.textColor
    } else {
        textConfig?.light?.textColor ?: textConfig?.textColor
    }

    return parseThemeColor(colorString) ?: fallback
}

private fun parseThemeColor(value: String?): Color? {
    // Null or blank strings return early without reaching the parser.
    if (value.isNullOrBlank()) return null
    // Using try-catch for malformed color strings from config
    return try {
        // parseColor accepts forms such as #RRGGBB, #AARRGGBB and some color names, returning an
        // ARGB Int that Color(Int) wraps. Any other string throws IllegalArgumentException.
        Color(AndroidColor.parseColor(value))
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * Renders the screen once for each state supplied by OnBoardingStateProvider, in both day and
 * night themes, with every callback doing nothing.
 */
@PreviewsDayNight
@Composable
fun OnBoardingViewPreview(@PreviewParameter(OnBoardingStateProvider::class) state: OnBoardingState) = ElementPreview {
    OnBoardingView(
        state = state,
        onSignInWithQrCode = {},
        onScanOriginQr = {},
        onSignIn = {},
        onPublicProviderClick = {},
        onPrivateProviderClick = {},
        onCreateAccount = {},
        onSubscribeForAccount = {},
        onOAuthDetails = {},
        onNeedLoginPassword = {},
        onLearnMoreClick = {},
        onCreateAccountContinue = {},
        onReportProblem = {}
    )
}
