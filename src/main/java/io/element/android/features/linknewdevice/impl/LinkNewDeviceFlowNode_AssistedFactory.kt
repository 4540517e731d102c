package io.element.android.features.linknewdevice.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
    value = LinkNewDeviceFlowNode::class,
)
/**
 * Overrides create with the concrete node type, so callers need no cast on the result.
 */
fun interface LinkNewDeviceFlowNode_AssistedFactory : AssistedNodeFactory<LinkNewDeviceFlowNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): LinkNewDeviceFlowNode

    public class Impl private constructor(
        private val delegateFactory: LinkNewDeviceFlowNode.MetroFactory,
    ) : LinkNewDeviceFlowNode_AssistedFactory {
        override fun create(buildContext: BuildContext, plugins: List<Plugin>): LinkNewDeviceFlowNode {
            // Passes both arguments through unchanged to the node's MetroFactory.
            return delegateFactory.`invoke`(
                buildContext = buildContext,
                plugins = plugins,
            )
        }

        /**
         * Wraps a single Impl in an InstanceFactory, so every get on the returned Provider yields
         * that same factory instance.
         */
        public companion object {
            @JvmStatic
            public fun create(delegateFactory: LinkNewDeviceFlowNode.MetroFactory):
                Provider<LinkNewDeviceFlowNode_AssistedFactory> = InstanceFactory(
                LinkNewDeviceFlowNode_AssistedFactory.Impl(delegateFactory)
            )
        }
    }
}
