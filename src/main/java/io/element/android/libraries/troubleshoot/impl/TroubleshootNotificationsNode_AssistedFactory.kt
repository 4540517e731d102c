/*
 * Declares the factory that builds a TroubleshootNotificationsNode from a BuildContext and plugin
 * list given at call time.
 */
package io.element.android.libraries.troubleshoot.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
  value = TroubleshootNotificationsNode::class,
)
public fun interface TroubleshootNotificationsNode_AssistedFactory : 
  AssistedNodeFactory<TroubleshootNotificationsNode> {
  /**
   * The two arguments are the only inputs the caller supplies; everything else comes from the
   * graph.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): TroubleshootNotificationsNode
}
