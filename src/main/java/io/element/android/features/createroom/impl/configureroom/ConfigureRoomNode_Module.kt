package io.element.android.features.createroom.impl.configureroom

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
@ContributesTo(SessionScope::class)
@Origin(ConfigureRoomNode::class)
public interface ConfigureRoomNode_Module {
  @Binds
  @IntoMap
  @NodeKey(ConfigureRoomNode::class)
  public fun bindConfigureRoomNodeFactory(factory: ConfigureRoomNode_AssistedFactory): AssistedNodeFactory<*> = error("Never called")

  /**
   * Hidden from callers. It repeats the same map binding and key as an abstract member.
   */
  @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(callableName = "bindConfigureRoomNodeFactory", propertyName = "", startOffset = 633, endOffset = 733)
    @NodeKey(ConfigureRoomNode::class)
    public abstract fun bindConfigureRoomNodeFactory2946422891_intomap(factory: ConfigureRoomNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
