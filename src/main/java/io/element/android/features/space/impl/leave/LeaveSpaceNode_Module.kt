/*
 * Adds the leave-space factory binding to SpaceFlowScope, so a LeaveSpaceNode can be created by
 * looking up its node class key in the factory map.
 */
package io.element.android.features.space.impl.leave

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.features.space.impl.di.SpaceFlowScope
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

/**
 * The star-projected return type lets factories for different node types share one map value type,
 * so each lookup hands back a factory whose node type is not known.
 */
@BindingContainer
@ContributesTo(scope = SpaceFlowScope::class)
@Origin(LeaveSpaceNode::class)
public interface LeaveSpaceNode_Module {
  /**
   * Puts this factory into the AssistedNodeFactory map under the LeaveSpaceNode key within
   * SpaceFlowScope.
   */
  @IntoMap
  @NodeKey(LeaveSpaceNode::class)
  @Binds
  public fun bindLeaveSpaceNodeFactory(factory: LeaveSpaceNode_AssistedFactory): AssistedNodeFactory<*>
}
