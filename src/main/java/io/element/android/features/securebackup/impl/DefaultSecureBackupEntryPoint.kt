/*
 * Builds the secure backup flow node under a given parent node. The returned builder adds Params
 * and Callback to one shared plugin list. Its build method then looks up the SecureBackupFlowNode
 * factory in the parent's node factory map and passes it the build context and that list. Calls to
 * params and callback must come before build, because build hands over the list as it stands at
 * that moment.
 */
package io.element.android.features.securebackup.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import io.element.android.features.securebackup.api.SecureBackupEntryPoint
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.bindings

@ContributesBinding(scope = AppScope::class)
@Inject
class DefaultSecureBackupEntryPoint : SecureBackupEntryPoint {
    override fun nodeBuilder(
        parentNode: Node,
        buildContext: BuildContext,
    ): SecureBackupEntryPoint.NodeBuilder {
        // The anonymous builder captures this list, so every params or callback call on it adds to
        // the same plugins.
        val plugins = ArrayList<Plugin>()

        return object : SecureBackupEntryPoint.NodeBuilder {
            override fun params(params: SecureBackupEntryPoint.Params): SecureBackupEntryPoint.NodeBuilder {
                plugins += params
                return this
            }

            override fun callback(callback: SecureBackupEntryPoint.Callback): SecureBackupEntryPoint.NodeBuilder {
                plugins.add(callback)
                return this
            }

            override fun build(): Node {
                val nodeClass = SecureBackupFlowNode::class
                // If the parent's bindings hold no factory under the SecureBackupFlowNode class
                // key, the error call throws at this point.
                val nodeFactory = parentNode.bindings<NodeFactoriesBindings>()
                    .nodeFactories()[nodeClass]
                    ?: error("Cannot find NodeFactory for ${nodeClass.java.name}.")
                @Suppress("UNCHECKED_CAST")
                val castedNodeFactory = nodeFactory as? AssistedNodeFactory<SecureBackupFlowNode>
                // If the factory is not an AssistedNodeFactory, the safe cast yields null and the
                // final cast to SecureBackupFlowNode throws.
                return castedNodeFactory?.create(buildContext, plugins) as SecureBackupFlowNode
            }
        }
    }
}
