package io.element.android.features.login.impl

import com.bumble.appyx.navmodel.backstack.operation.newRoot
import io.nordetor.android.libraries.theme.DomainThemeManager
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Hides the theme swap behind the mask when popping, and always clears the provider flag and mask,
 * even if the reset fails.
 */
private suspend fun LoginFlowNode.resetDefaultThemeAfterDirectPrivateCancellation(
    popAfterReset: Boolean,
) {
    try {
        if (popAfterReset) {
            directPrivateTransitionMaskVisible = true
            delay(100L)
        }

        // Read before the reset so the wait can tell a new signal from the current one.
        val previousThemeSignal = DomainThemeManager.domainChangeFlow.value
        enterpriseService.resetToDefaultTheme()
        Timber.tag("01-Theme-Reset")
            .i("Direct private flow restored default theme before returning to onboarding")
        if (popAfterReset) {
            waitForDefaultThemeSignal(previousThemeSignal)
        }
    } catch (error: Exception) {
        Timber.tag("01-Theme-Reset")
            .w(error, "Direct private flow failed to restore default theme before returning")
    } finally {
        // Runs even if the reset throws, so a popping cancel always reaches onboarding.
        directPrivateProviderFlowActive = false
        if (popAfterReset) {
            backstack.newRoot(LoginFlowNode.NavTarget.OnBoarding(System.nanoTime()))
            delay(300L)
        }
        directPrivateTransitionMaskVisible = false
    }
}
