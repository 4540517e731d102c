/*
 * Declares a one-method factory interface that Metro links to CreatePollNode, building that node
 * from an Appyx BuildContext and a list of plugins.
 */
package io.element.android.features.poll.impl.create

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(CreatePollNode::class)
public fun interface CreatePollNode_AssistedFactory : AssistedNodeFactory<CreatePollNode> {
  /**
   * The caller supplies both arguments when the node is built.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): CreatePollNode
}
