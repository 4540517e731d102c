/*
 * Registers DeclineAndBlockNode's assisted factory in the session-scoped graph, so it joins a
 * multibound map of AssistedNodeFactory entries keyed by node class.
 */
package io.element.android.features.invite.impl.declineandblock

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
@Origin(value = DeclineAndBlockNode::class)
public interface DeclineAndBlockNode_Module {

  /**
   * The star projection lets factories for different node types share one map value type; NodeKey
   * supplies this entry's key.
   */
  @Binds
  @IntoMap
  @NodeKey(value = DeclineAndBlockNode::class)
  public fun bindDeclineAndBlockNodeFactory(factory: DeclineAndBlockNode_AssistedFactory): AssistedNodeFactory<*>
}
