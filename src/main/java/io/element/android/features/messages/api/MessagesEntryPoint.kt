package io.element.android.features.messages.api

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.NodeInputs

/** Builds the flow of a room's messages, from a node of the room. */
interface MessagesEntryPoint {
    fun createNode(parentNode: Node, buildContext: BuildContext, params: Params, callback: Callback): Node

    /** The flow's inputs, handed to its node as a plugin. */
    class Params : NodeInputs

    /** The caller's side of the flow, handed to its node as a plugin. */
    interface Callback : Plugin
}
