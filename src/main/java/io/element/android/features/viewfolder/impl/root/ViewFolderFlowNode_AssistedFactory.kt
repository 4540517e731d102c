/*
 * Declares how a ViewFolderFlowNode is built when the caller supplies only a build context and
 * plugin list, with the node's other dependencies left to the graph.
 */
package io.element.android.features.viewfolder.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = ViewFolderFlowNode::class)
fun interface ViewFolderFlowNode_AssistedFactory : AssistedNodeFactory<ViewFolderFlowNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ViewFolderFlowNode
}
