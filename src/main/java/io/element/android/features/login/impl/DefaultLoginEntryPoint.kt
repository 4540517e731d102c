/*
 * Binds the login entry point for the app scope: it turns the public Params into the flow node's
 * own Params and builds a LoginFlowNode under the given parent.
 */
package io.element.android.features.login.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import io.element.android.features.login.api.LoginEntryPoint
import io.element.android.libraries.architecture.createNode

@ContributesBinding(AppScope::class)
@Inject
class DefaultLoginEntryPoint : LoginEntryPoint {
    override fun createNode(
        parentNode: Node,
        buildContext: BuildContext,
        params: LoginEntryPoint.Params,
        callback: LoginEntryPoint.Callback,
    ): Node {
        // LoginFlowNode requires its Params among the plugins to resolve its first screen.
        val flowParams = LoginFlowNode.Params(params.accountProvider, params.loginHint)
        // The callback goes in the same plugin list as the params, so the flow node can find it
        // among its plugins.
        return parentNode.createNode<LoginFlowNode>(buildContext, listOf(flowParams, callback))
    }
}
