/*
 * Adds a SessionScope binding that puts the ResetIdentityFlowNode factory into a map keyed by node
 * class, so the node can be built from a lookup on its class.
 */
package io.element.android.features.securebackup.impl.reset

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin

import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@ContributesTo(scope = SessionScope::class)
@BindingContainer
@Origin(value = ResetIdentityFlowNode::class)
interface ResetIdentityFlowNode_Module {
  /**
   * Returning the star-projected AssistedNodeFactory lets this entry share one map value type with
   * factories for other node classes.
   */
  @Binds
  @IntoMap
  @NodeKey(value = ResetIdentityFlowNode::class)
  fun bindResetIdentityFlowNodeFactory(factory: ResetIdentityFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
