package io.element.android.features.changeroommemberroles.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin

import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ChangeRoomMemberRolesRootNode::class)
interface ChangeRoomMemberRolesRootNode_AssistedFactory : AssistedNodeFactory<ChangeRoomMemberRolesRootNode> {
  fun create(buildContext: BuildContext, plugins: List<Plugin>): ChangeRoomMemberRolesRootNode
public
  class Impl
  /**
   * Only the companion create builds an Impl; it wraps one instance in InstanceFactory, so the
   * returned Provider always hands out that same factory.
   */
  private constructor(private val delegateFactory: ChangeRoomMemberRolesRootNode.MetroFactory) : ChangeRoomMemberRolesRootNode_AssistedFactory {
  // Arguments are forwarded by name, so a reordering in either signature still matches them up.
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ChangeRoomMemberRolesRootNode = delegateFactory.invoke(`buildContext` = buildContext, `plugins` = plugins)

    public companion object {
      @JvmStatic
      public fun create(delegateFactory: ChangeRoomMemberRolesRootNode.MetroFactory):
          Provider<ChangeRoomMemberRolesRootNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
