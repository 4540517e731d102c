/*
 * Adds the node's assisted factory to the room-scoped graph as one entry in a map of
 * AssistedNodeFactory keyed by node class, so a lookup by SecurityAndPrivacyNode::class yields
 * this factory.
 */
package io.element.android.features.securityandprivacy.impl.root

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope

@ContributesTo(scope = RoomScope::class)
@BindingContainer
@Origin(value = SecurityAndPrivacyNode::class)
interface SecurityAndPrivacyNode_Module {
  /**
   * Binds exposes the factory under the wider AssistedNodeFactory<*> type, and the star projection
   * lets factories for different node types share a single map.
   */
  @Binds
  @IntoMap
  @NodeKey(SecurityAndPrivacyNode::class)
  fun bindSecurityAndPrivacyNodeFactory(factory: SecurityAndPrivacyNode_AssistedFactory): AssistedNodeFactory<*>
}
