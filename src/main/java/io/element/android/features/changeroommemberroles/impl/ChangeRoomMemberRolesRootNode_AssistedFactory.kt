/*
 * Declares the assisted factory that builds ChangeRoomMemberRolesRootNode from an Appyx
 * BuildContext and plugin list, satisfying the shared AssistedNodeFactory contract.
 */
package io.element.android.features.changeroommemberroles.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin

import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin

import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ChangeRoomMemberRolesRootNode::class)
interface ChangeRoomMemberRolesRootNode_AssistedFactory : AssistedNodeFactory<ChangeRoomMemberRolesRootNode> {
  /**
   * Both arguments are supplied by whoever creates the node, at creation time.
   */
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ChangeRoomMemberRolesRootNode
}
