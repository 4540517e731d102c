/*
 * Adds the LoggedInFlowNode factory to the session-scoped map of node factories, keyed by the
 * node's class, so the node is built from the session graph.
 */
package io.element.android.appnav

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
@Origin(value = LoggedInFlowNode::class)
public interface LoggedInFlowNode_Module {
  /**
   * Binds the concrete factory under the star-projected AssistedNodeFactory type, so that
   * factories for different node types can share one map.
   */
  @Binds
  @IntoMap
  @NodeKey(LoggedInFlowNode::class)
  public fun bindLoggedInFlowNodeFactory(factory: LoggedInFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
