package io.element.android.features.securebackup.api

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.NodeInputs

/** Builds the secure backup flow, from a node of the session. */
interface SecureBackupEntryPoint {
    fun nodeBuilder(parentNode: Node, buildContext: BuildContext): NodeBuilder

    /** Collects the flow's params and callback, then builds its node. */
    interface NodeBuilder {
        fun params(params: Params): NodeBuilder
        fun callback(callback: Callback): NodeBuilder
        fun build(): Node
    }

    /** The flow's inputs, handed to its node as a plugin. */
    class Params : NodeInputs

    /** The caller's side of the flow, handed to its node as a plugin. */
    interface Callback : Plugin
}
