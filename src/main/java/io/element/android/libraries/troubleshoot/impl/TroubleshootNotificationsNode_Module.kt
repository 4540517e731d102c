/*
 * Adds the TroubleshootNotificationsNode factory to the session scope's map of node factories,
 * keyed by the node's class.
 */
package io.element.android.libraries.troubleshoot.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(scope = SessionScope::class)
@Origin(
  value = TroubleshootNotificationsNode::class,
)
public interface TroubleshootNotificationsNode_Module {
  /**
   * The value is widened to AssistedNodeFactory<*> so factories for different node types fit one
   * map.
   */
  @Binds
  @IntoMap
  @NodeKey(TroubleshootNotificationsNode::class)
  public fun bindTroubleshootNotificationsNodeFactory(factory: TroubleshootNotificationsNode_AssistedFactory): AssistedNodeFactory<*>
}
