package io.element.android.features.login.impl

import com.bumble.appyx.navmodel.backstack.operation.pop
import com.bumble.appyx.navmodel.backstack.operation.push
import io.element.android.features.login.impl.LoginFlowNode.NavTarget
import io.element.android.features.login.impl.LoginFlowNode.SecurityBannerAction
import io.element.android.features.login.impl.screens.securitybanner.SecurityBannerNode

class SecurityBannerCallback internal constructor(
    private val navTarget: NavTarget,
    private val loginFlowNode: LoginFlowNode
) : SecurityBannerNode.Callback {
    
    override fun onAccept() {
        // The cast throws unless navTarget is a SecurityBanner, so build this callback only for
        // that target.
        val nextAction = (navTarget as NavTarget.SecurityBanner).nextAction
        when (nextAction) {
            is SecurityBannerAction.NavigateToMas -> {
                // Each branch pops the banner first, so the next screen replaces it instead of
                // stacking above it.
                loginFlowNode.backstack.pop()
                loginFlowNode.navigateToMas(nextAction.oidcDetails)
            }
            is SecurityBannerAction.CreateAccount -> {
                loginFlowNode.backstack.pop()
                loginFlowNode.backstack.push(NavTarget.CreateAccount(nextAction.url))
            }
            is SecurityBannerAction.LoginPassword -> {
                loginFlowNode.backstack.pop()
                loginFlowNode.backstack.push(NavTarget.LoginPassword)
            }
        }
    }
    
    /**
     * Declining only removes the banner and pushes nothing.
     */
    override fun onDecline() {
        loginFlowNode.backstack.pop()
    }
}
