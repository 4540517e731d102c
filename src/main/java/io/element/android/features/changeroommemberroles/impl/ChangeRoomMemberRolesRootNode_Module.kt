/*
 * Registers the node's assisted factory in the session-scoped graph, adding it to a map of
 * AssistedNodeFactory entries keyed by the node class, so a caller holding only the node type can
 * find its factory.
 */
package io.element.android.features.changeroommemberroles.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin

import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@Origin(ChangeRoomMemberRolesRootNode::class)
@ContributesTo(SessionScope::class)
public
  interface ChangeRoomMemberRolesRootNode_Module {
  @Binds
  @IntoMap
  @NodeKey(ChangeRoomMemberRolesRootNode::class)
  public
  /**
   * As a Binds method it only exposes the factory under the wider type; it has no body.
   */
  fun bindChangeRoomMemberRolesRootNodeFactory(factory: ChangeRoomMemberRolesRootNode_AssistedFactory): AssistedNodeFactory<*>
}
