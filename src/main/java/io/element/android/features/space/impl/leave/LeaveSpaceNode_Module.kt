package io.element.android.features.space.impl.leave

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.features.space.impl.di.SpaceFlowScope
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@BindingContainer
@ContributesTo(scope = SpaceFlowScope::class)
@Origin(LeaveSpaceNode::class)
public interface LeaveSpaceNode_Module {
  /**
   * Puts this factory into the AssistedNodeFactory map under the LeaveSpaceNode key within
   * SpaceFlowScope; the body is never run, so it only errors.
   */
  @IntoMap
  @NodeKey(LeaveSpaceNode::class)
  @Binds
  public fun bindLeaveSpaceNodeFactory(factory: LeaveSpaceNode_AssistedFactory): AssistedNodeFactory<*> =
      error("Never called")

  @Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from callers; holds an abstract copy of the same binding, with identical map key and
   * annotations.
   */
  public abstract class BindsMirror private constructor() {
    @IntoMap
    @NodeKey(LeaveSpaceNode::class)
    @Binds
    @CallableMetadata(
      callableName = "bindLeaveSpaceNodeFactory",
      propertyName = "",
      startOffset = 627,
      endOffset = 721,
    )
    public abstract fun bindLeaveSpaceNodeFactory3919016468_intomap(factory: LeaveSpaceNode_AssistedFactory):
        AssistedNodeFactory<*>
  }
}
