package io.element.android.features.linknewdevice.api

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** Builds the flow that links a new device, from a node of the session. */
interface LinkNewDeviceEntryPoint {
    fun createNode(parentNode: Node, buildContext: BuildContext, callback: Callback): Node

    /** The caller's side of the flow, handed to its node as a plugin. */
    interface Callback : Plugin
}
