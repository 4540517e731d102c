/*
 * Builds the entry node for the link-new-device feature by looking up the flow node's factory in
 * the session's node factory map, which the module binding fills, and calling it with the build
 * context and the caller's callback as the only plugin.
 */
package io.element.android.features.linknewdevice.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.ContributesBinding
import io.element.android.features.linknewdevice.api.LinkNewDeviceEntryPoint
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.di.SessionScope
import kotlin.collections.listOf

@ContributesBinding(SessionScope::class)
class DefaultLinkNewDeviceEntryPoint : LinkNewDeviceEntryPoint {
    override fun createNode(
        parentNode: Node,
        buildContext: BuildContext,
        callback: LinkNewDeviceEntryPoint.Callback,
    ): Node {
        // The callback is handed to the created node as its sole plugin.
        val plugins = listOf(callback)
        // Look up the factory registered for the flow node in the session's node factory map
        val bindings = parentNode.bindings(NodeFactoriesBindings::class.java)
        val nodeClass = LinkNewDeviceFlowNode::class
        // A missing map entry fails at once with error(), which throws IllegalStateException
        // naming the class.
        val nodeFactory = bindings.nodeFactories()[nodeClass]
            ?: error("Cannot find NodeFactory for ${nodeClass.java.name}.")
        @Suppress("UNCHECKED_CAST")
        val castedNodeFactory = nodeFactory as? AssistedNodeFactory<LinkNewDeviceFlowNode>
        val node = castedNodeFactory?.create(buildContext, plugins)
        return node as LinkNewDeviceFlowNode
    }

}
