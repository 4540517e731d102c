/*
 * Contributes a binding to the session-scoped graph, so that this node's assisted factory can be
 * found in a map of AssistedNodeFactory entries keyed by node class.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(scope = SessionScope::class)
@Origin(
    value = ChangeRoomMemberRolesRootNode::class,
)
public interface ChangeRoomMemberRolesRootNode_Module {
  /**
   * Nothing is constructed here: the factory is exposed under the wider AssistedNodeFactory<*>
   * type, so callers find it by NodeKey without knowing the concrete node.
   */
  @Binds
  @IntoMap
  @NodeKey(ChangeRoomMemberRolesRootNode::class)
  public fun bindChangeRoomMemberRolesRootNodeFactory(factory: ChangeRoomMemberRolesRootNode_AssistedFactory): AssistedNodeFactory<*>
}
