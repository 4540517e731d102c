package io.element.android.features.login.impl

import com.bumble.appyx.navmodel.backstack.operation.push
import kotlinx.coroutines.delay
import timber.log.Timber

private suspend fun LoginFlowNode.switchToOriginAccountProvider(
    defaultDomain: String,
    currentDomain: String?,
) {
    // If the reset throws, nothing is pushed and the current screen stays.
    try {
        enterpriseService.resetToDefaultTheme()
        Timber.tag("01-Theme")
            .d("Switched to origin domain: $defaultDomain from $currentDomain")
        // The push waits 300 ms after the reset.
        delay(300)
        backstack.push(LoginFlowNode.NavTarget.SearchAccountProvider)
    } catch (e: Exception) {
        Timber.tag("01-Theme").e(e, "Failed to switch to origin: ${e.message}")
    }
}
