package io.element.android.features.poll.impl.create

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope

/**
 * Makes the binding below available in RoomScope.
 */
@BindingContainer
@ContributesTo(scope = RoomScope::class)
@Origin(CreatePollNode::class)
public interface CreatePollNode_Module {
  /**
   * Adds the factory to a map keyed by CreatePollNode's class, so a lookup by node class finds it.
   */
  @Binds
  @IntoMap
  @NodeKey(CreatePollNode::class)
  public fun bindCreatePollNodeFactory(factory: CreatePollNode_AssistedFactory): AssistedNodeFactory<*>
}
