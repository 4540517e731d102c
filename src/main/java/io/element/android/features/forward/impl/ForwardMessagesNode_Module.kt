/*
 * Adds the forward node's assisted factory to the session-scoped map of node factories, keyed by
 * the ForwardMessagesNode class, the map DefaultForwardEntryPoint reads.
 */
package io.element.android.features.forward.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@ContributesTo(SessionScope::class)
@Origin(value = ForwardMessagesNode::class)
@BindingContainer
public interface ForwardMessagesNode_Module {
  /**
   * The entry is stored as AssistedNodeFactory<*>, so readers must cast it back.
   */
  @Binds
  @IntoMap
  @NodeKey(ForwardMessagesNode::class)
  public fun bindForwardMessagesNodeFactory(factory: ForwardMessagesNode_AssistedFactory): AssistedNodeFactory<*>
}
