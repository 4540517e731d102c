package io.element.android.libraries.accountselect.api

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.core.SessionId

/**
 * Builds the screen that asks which of the stored accounts to use.
 */
interface AccountSelectEntryPoint {
    fun createNode(parentNode: Node, buildContext: BuildContext, callback: Callback): Node

    interface Callback : Plugin {
        fun onCancel()
        fun onAccountSelected(sessionId: SessionId)
    }
}
