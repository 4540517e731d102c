package io.element.android.features.invite.impl.declineandblock

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope
import kotlin.DeprecationLevel

/**
 * Contributed to SessionScope, so this binding exists only in graphs for that scope.
 */
@ContributesTo(scope = SessionScope::class)
@BindingContainer
@Origin(value = DeclineAndBlockNode::class)
public interface DeclineAndBlockNode_Module {
  // Abstract mirror of the binding below, read by the DI compiler.
  @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(callableName = "bindDeclineAndBlockNodeFactory", endOffset = 741, propertyName = "", startOffset = 637)
    @NodeKey(value = DeclineAndBlockNode::class)
    public abstract fun bindDeclineAndBlockNodeFactory4114164985_intomap(factory: DeclineAndBlockNode_AssistedFactory): AssistedNodeFactory<*>
  }

  /**
   * Puts the factory into the map of AssistedNodeFactory keyed by node class; looking up
   * DeclineAndBlockNode::class returns it.
   */
  @Binds
  @IntoMap
  @NodeKey(value = DeclineAndBlockNode::class)
  public fun bindDeclineAndBlockNodeFactory(factory: DeclineAndBlockNode_AssistedFactory): AssistedNodeFactory<*> {
    // With @Binds the graph links the argument directly, so this body should never run and throws
    // if it does.
    error("Never called")
  }
}
