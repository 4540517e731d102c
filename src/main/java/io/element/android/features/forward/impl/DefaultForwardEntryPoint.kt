/*
 * Builds the forward-messages screen for a session. The caller's event id and timeline provider
 * are wrapped as node inputs and passed with the callback as plugins. They go to the assisted
 * factory that the session's node-factory map holds under the ForwardMessagesNode key.
 */
package io.element.android.features.forward.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import dev.zacsweers.metro.ContributesBinding
import io.element.android.features.forward.api.ForwardEntryPoint
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.di.SessionScope

@ContributesBinding(SessionScope::class)
class DefaultForwardEntryPoint : ForwardEntryPoint {
    override fun createNode(
        parentNode: Node,
        buildContext: BuildContext,
        params: ForwardEntryPoint.Params,
        callback: ForwardEntryPoint.Callback
    ): Node {
        // The factory's create takes only a build context and a plugin list, so both the inputs
        // and the callback travel in that list.
        val plugins = listOf(
            ForwardMessagesNode.Inputs(
                eventId = params.eventId,
                timelineProvider = params.timelineProvider
            ),
            callback
        )
        // Look up the factory registered for ForwardMessagesNode in the session node factories.
        val nodeClass = ForwardMessagesNode::class
        // A missing map entry fails at once with an error naming the class.
        val nodeFactory = parentNode.bindings(NodeFactoriesBindings::class.java).nodeFactories()[nodeClass]
            ?: error("Cannot find NodeFactory for ${nodeClass.java.name}.")
        @Suppress("UNCHECKED_CAST")
        val castedNodeFactory = nodeFactory as? AssistedNodeFactory<ForwardMessagesNode>
        // If the factory is of another type, the safe cast above gives null, so node is null here
        // and the plain cast below throws.
        val node = castedNodeFactory?.create(buildContext, plugins)
        return node as ForwardMessagesNode
    }
}
