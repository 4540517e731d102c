/*
 * Declares the assisted factory that the Metro graph implements to build
 * ChangeRoomMemberRolesRootNode from an Appyx build context and a plugin list.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(
    value = ChangeRoomMemberRolesRootNode::class,
)
public interface ChangeRoomMemberRolesRootNode_AssistedFactory : AssistedNodeFactory<ChangeRoomMemberRolesRootNode> {
  /**
   * The caller supplies both arguments when it asks for a node, and the graph supplies none of
   * them.
   */
  override fun create(buildContext: BuildContext, plugins: List<Plugin>):
      ChangeRoomMemberRolesRootNode
}
