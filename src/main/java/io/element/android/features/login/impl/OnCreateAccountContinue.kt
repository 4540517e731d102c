package io.element.android.features.login.impl

import kotlinx.coroutines.delay

private suspend fun LoginFlowNode.onCreateAccountContinue() {
    // Holds the mask for 500 ms before it is hidden.
    delay(500L)
    directPrivateTransitionMaskVisible = false
}
