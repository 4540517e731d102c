package io.element.android.features.login.impl.screens.onboarding

import io.element.android.features.login.impl.login.LoginMode
import io.element.android.libraries.architecture.AsyncData

data class OnBoardingState(
    val productionApplicationName: String,
    val onBoardingLogoResId: Int?,
    /** The login mode of the account provider that the start names; uninitialized without one. */
    val loginMode: AsyncData<LoginMode>,
    val canLoginWithQrCode: Boolean,
    val canCreateAccount: Boolean,
    val canSubscribeForAccount: Boolean,
    val canReportBug: Boolean,
    val version: String,
    val eventSink: (OnBoardingEvents) -> Unit,
)
