package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Assisted factory that builds the node from only the build context and plugins; callers never
 * supply its other dependencies.
 */
@AssistedFactory
@Origin(
    value = ChangeRoomMemberRolesRootNode::class,
)
public interface ChangeRoomMemberRolesRootNode_AssistedFactory : AssistedNodeFactory<ChangeRoomMemberRolesRootNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>):
      ChangeRoomMemberRolesRootNode

  public class Impl private constructor(
    private val delegateFactory: ChangeRoomMemberRolesRootNode.MetroFactory,
  ) : ChangeRoomMemberRolesRootNode_AssistedFactory {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>):
        ChangeRoomMemberRolesRootNode = delegateFactory(buildContext, plugins)

    public companion object {
      // Wraps a single Impl, so every request for this factory yields the same instance.
      @JvmStatic
      public fun create(delegateFactory: ChangeRoomMemberRolesRootNode.MetroFactory): Provider<ChangeRoomMemberRolesRootNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
