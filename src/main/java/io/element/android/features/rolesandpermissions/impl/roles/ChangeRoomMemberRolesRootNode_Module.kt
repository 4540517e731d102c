package io.element.android.features.rolesandpermissions.impl.roles

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope
import kotlin.DeprecationLevel

@BindingContainer
@ContributesTo(scope = SessionScope::class)
@Origin(
    value = ChangeRoomMemberRolesRootNode::class,
)
public interface ChangeRoomMemberRolesRootNode_Module {
  /**
   * Puts the factory in the session's node-factory map under the node's class key, so a lookup by
   * that class finds it.
   */
  @Binds
  @IntoMap
  @NodeKey(ChangeRoomMemberRolesRootNode::class)
  public fun bindChangeRoomMemberRolesRootNodeFactory(factory: ChangeRoomMemberRolesRootNode_AssistedFactory): AssistedNodeFactory<*>

  @kotlin.Deprecated(
      message = "This synthesized declaration should not be used directly",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from callers; it repeats the binding above and must keep the same key and types.
   */
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(
        callableName = "bindChangeRoomMemberRolesRootNodeFactory",
        propertyName = "",
        startOffset = 670,
        endOffset = 794,
    )
    // Must match the key on the binding above, or the two entries fall out of step.
    @NodeKey(ChangeRoomMemberRolesRootNode::class)
    public abstract fun bindChangeRoomMemberRolesRootNodeFactory2140656619_intomap(factory: ChangeRoomMemberRolesRootNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
