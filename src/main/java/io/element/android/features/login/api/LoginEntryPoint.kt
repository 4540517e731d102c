package io.element.android.features.login.api

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.NodeInputs

/**
 * Builds the login flow, the flow that signs a user in from the app's start.
 */
interface LoginEntryPoint {
    fun createNode(parentNode: Node, buildContext: BuildContext, params: Params, callback: Callback): Node

    /** The provider to sign in with and the user name to suggest, when the start names them. */
    data class Params(
        val accountProvider: String?,
        val loginHint: String?,
    ) : NodeInputs

    interface Callback : Plugin {
        fun navigateToBugReport()
    }
}
