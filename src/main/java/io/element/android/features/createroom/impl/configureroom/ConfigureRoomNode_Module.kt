/*
 * Adds the ConfigureRoomNode assisted factory, within SessionScope, to a map of
 * AssistedNodeFactory values keyed by node class, where node-building code can look it up.
 */
package io.element.android.features.createroom.impl.configureroom

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(SessionScope::class)
@Origin(ConfigureRoomNode::class)
public interface ConfigureRoomNode_Module {
  /**
   * The star projection lets factories for different node types share one map value type.
   */
  @Binds
  @IntoMap
  @NodeKey(ConfigureRoomNode::class)
  public fun bindConfigureRoomNodeFactory(factory: ConfigureRoomNode_AssistedFactory): AssistedNodeFactory<*>
}
