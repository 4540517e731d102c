package io.element.android.features.poll.impl.create

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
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
   * Calling this method directly throws IllegalStateException.
   */
  @Binds
  @IntoMap
  @NodeKey(CreatePollNode::class)
  public fun bindCreatePollNodeFactory(factory: CreatePollNode_AssistedFactory): AssistedNodeFactory<*> = error("Never called")

  /**
   * Hidden from source, so it cannot be referenced directly.
   */
  @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @NodeKey(CreatePollNode::class)
    @CallableMetadata(propertyName = "", callableName = "bindCreatePollNodeFactory", startOffset = 605, endOffset = 699)
    public abstract fun bindCreatePollNodeFactory3588307538_intomap(factory: CreatePollNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
