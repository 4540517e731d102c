/*
 * Declares the factory shape for MessagesFlowNode. Callers pass a build context and a plugin list,
 * and the dependency graph supplies the node's remaining constructor arguments.
 */
package io.element.android.features.messages.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(MessagesFlowNode::class)
fun interface MessagesFlowNode_AssistedFactory : AssistedNodeFactory<MessagesFlowNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): MessagesFlowNode
}
