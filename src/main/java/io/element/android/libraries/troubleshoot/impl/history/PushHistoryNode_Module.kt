/*
 * Contributes PushHistoryNode's assisted factory to Metro's session-scoped graph so it can be
 * found by node class.
 */
package io.element.android.libraries.troubleshoot.impl.history

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(
    scope = SessionScope::class,
)
@Origin(
    value = PushHistoryNode::class,
)
public interface PushHistoryNode_Module {
  /**
   * Adds the factory to a multibound map keyed by PushHistoryNode's class, typed as
   * AssistedNodeFactory<*> so map entries share one value type.
   */
  @Binds
  @IntoMap
  @NodeKey(PushHistoryNode::class)
  public fun bindPushHistoryNodeFactory(factory: PushHistoryNode_AssistedFactory): AssistedNodeFactory<*>
}
