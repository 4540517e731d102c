/*
 * Adds the NotLoggedInFlowNode factory to the app-scoped map of node factories, keyed by the
 * node's class, so building this node does not need a session graph.
 */
package io.element.android.appnav

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@ContributesTo(scope = AppScope::class)
@BindingContainer
@Origin(value = NotLoggedInFlowNode::class)
public interface NotLoggedInFlowNode_Module {
  /**
   * Binds the concrete factory under the star-projected AssistedNodeFactory type, so that
   * factories for different node types share one map.
   */
  @Binds
  @IntoMap
  @NodeKey(NotLoggedInFlowNode::class)
  public fun bindNotLoggedInFlowNodeFactory(factory: NotLoggedInFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
