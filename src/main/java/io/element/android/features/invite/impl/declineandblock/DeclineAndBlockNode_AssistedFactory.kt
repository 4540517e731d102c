/*
 * Declares the Metro assisted factory that creates a DeclineAndBlockNode.
 */
package io.element.android.features.invite.impl.declineandblock

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = DeclineAndBlockNode::class)
public fun interface DeclineAndBlockNode_AssistedFactory : AssistedNodeFactory<DeclineAndBlockNode> {
  /**
   * Caller supplies the BuildContext and plugin list; the graph supplies the node's other
   * dependencies.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): DeclineAndBlockNode
}
