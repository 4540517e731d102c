/*
 * Adds the lock screen setup flow factory to the session-scoped graph, so the node can be built by
 * looking it up by its class.
 */
package io.element.android.features.lockscreen.impl.setup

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
@Origin(LockScreenSetupFlowNode::class)
public interface LockScreenSetupFlowNode_Module {
  /**
   * The entry is keyed by the node class and widened to AssistedNodeFactory<*>, so one map can
   * hold factories for different node types.
   */
  @Binds
  @IntoMap
  @NodeKey(LockScreenSetupFlowNode::class)
  public fun bindLockScreenSetupFlowNodeFactory(factory: LockScreenSetupFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
