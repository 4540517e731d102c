/*
 * Supplies Compose preview states for onboarding: the default state, one with bug reporting
 * hidden, and one whose login mode failed with a message.
 */
package io.element.android.features.login.impl.screens.onboarding

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.element.android.features.login.impl.login.LoginMode
import io.element.android.libraries.architecture.AsyncData

/**
 * Open so other preview providers can extend it; values is rebuilt on each read.
 */
open class OnBoardingStateProvider : PreviewParameterProvider<OnBoardingState> {
    override val values: Sequence<OnBoardingState>
        get() = sequenceOf(
            anOnBoardingState(),
            anOnBoardingState(canReportBug = false),
            anOnBoardingState(loginMode = AsyncData.Failure(Exception("The server cannot be reached"))),
        )
}

/**
 * Default preview state: bug reporting on, no login mode, no logo, every sign-up option off, and
 * an eventSink that ignores events.
 */
fun anOnBoardingState(
    canReportBug: Boolean = true,
    loginMode: AsyncData<LoginMode> = AsyncData.Uninitialized,
) = OnBoardingState(
    productionApplicationName = "v01ce",
    onBoardingLogoResId = null,
    loginMode = loginMode,
    canLoginWithQrCode = false,
    canCreateAccount = false,
    canSubscribeForAccount = false,
    canReportBug = canReportBug,
    version = "1.0",
    eventSink = {},
)
