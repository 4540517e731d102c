/*
 * Contributes SetupPinNode's assisted factory to the session-scoped graph, as one entry in a map
 * of node factories keyed by node class.
 */
package io.element.android.features.lockscreen.impl.setup.pin

import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@Origin(SetupPinNode::class)
@BindingContainer
@ContributesTo(SessionScope::class)
public interface SetupPinNode_Module {
  /**
   * The key is SetupPinNode::class, and the value is widened to AssistedNodeFactory<*> so one map
   * can hold factories for different node types.
   */
  @IntoMap
  @Binds
  @NodeKey(SetupPinNode::class)
  public fun bindSetupPinNodeFactory(factory: SetupPinNode_AssistedFactory): AssistedNodeFactory<*>
}
