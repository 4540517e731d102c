package io.element.android.features.login.impl

import com.bumble.appyx.navmodel.backstack.operation.pop
import kotlinx.coroutines.delay
import timber.log.Timber

private suspend fun LoginFlowNode.resetOnBackClick(
    defaultDomain: String,
    currentDomain: String?,
) {
    // Back always pops, even when the reset fails.
    try {
        enterpriseService.resetToDefaultTheme()
        Timber.tag("01-Theme").d("Back button reset to origin: $defaultDomain from $currentDomain")
        // Gives the reset 300 ms before the screen is popped.
        delay(300)
        backstack.pop()
    } catch (e: Exception) {
        Timber.tag("01-Theme").e(e, "Back button failed to reset: ${e.message}")
        backstack.pop()
    }
}
