/*
 * Declares the Metro assisted factory that builds LinkNewDeviceFlowNode from a BuildContext and
 * plugin list given at call time; the session module puts it into the node factory map.
 */
package io.element.android.features.linknewdevice.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
    value = LinkNewDeviceFlowNode::class,
)
fun interface LinkNewDeviceFlowNode_AssistedFactory : AssistedNodeFactory<LinkNewDeviceFlowNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): LinkNewDeviceFlowNode
}
