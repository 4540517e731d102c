package io.element.android.features.login.impl.screens.onboarding

/** The drawable that replaces the onboarding texts when the app ships one; null when it does not. */
fun interface OnBoardingLogoResIdProvider {
    fun get(): Int?
}
