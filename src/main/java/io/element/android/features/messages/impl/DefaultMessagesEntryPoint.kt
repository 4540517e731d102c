/*
 * Builds the messages flow node for a parent node. It finds the assisted factory registered under
 * MessagesFlowNode's class in the parent's node factory bindings and calls it with the build
 * context, passing params and callback as plugins.
 */
package io.element.android.features.messages.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.ContributesBinding
import io.element.android.features.messages.api.MessagesEntryPoint
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.di.SessionScope

@ContributesBinding(SessionScope::class)
class DefaultMessagesEntryPoint : MessagesEntryPoint {
    override fun createNode(
        parentNode: Node,
        buildContext: BuildContext,
        params: MessagesEntryPoint.Params,
        callback: MessagesEntryPoint.Callback
    ): Node {
        // Params and callback are passed as Appyx plugins so they reach the created node through
        // its plugin list.
        val plugins = listOf<Plugin>(params, callback)
        // Look up the factory registered for MessagesFlowNode in the parent's node factory bindings
        val nodeClass = MessagesFlowNode::class
        // A missing map entry stops with an error naming the class instead of returning null.
        val nodeFactory = parentNode.bindings(NodeFactoriesBindings::class.java).nodeFactories()[nodeClass]
            ?: error("Cannot find NodeFactory for ${nodeClass.java.name}.")
        val node = (nodeFactory as? AssistedNodeFactory<*>)?.create(buildContext, plugins)
        return node as MessagesFlowNode
    }
}
