/*
 * Events the onboarding view sends to OnBoardingPresenter: dismissing a login-mode error and
 * tapping the version.
 */
package io.element.android.features.login.impl.screens.onboarding

sealed interface OnBoardingEvents {
    data object ClearError : OnBoardingEvents
    data object OnVersionClick : OnBoardingEvents
}
