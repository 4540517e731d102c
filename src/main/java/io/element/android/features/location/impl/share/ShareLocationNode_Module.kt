package io.element.android.features.location.impl.share

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope

/**
 * Adds this binding to the RoomScope graph, so the node factory is available there.
 */
@ContributesTo(RoomScope::class)
@BindingContainer
@Origin(
    value = ShareLocationNode::class,
  )
public interface ShareLocationNode_Module {
  @Binds
  @IntoMap
  @NodeKey(ShareLocationNode::class)
  public
      /**
       * Puts this factory into the AssistedNodeFactory map under the ShareLocationNode key;
       * calling the body directly throws IllegalStateException.
       */
      fun bindShareLocationNodeFactory(factory: ShareLocationNode_AssistedFactory): AssistedNodeFactory<*> =
      error("Never called")

  @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @NodeKey(ShareLocationNode::class)
    @CallableMetadata(callableName = "bindShareLocationNodeFactory", propertyName = "", startOffset = 617, endOffset = 717)
    abstract
        // Abstract copy of the binding above; the hidden deprecation stops source code from
        // calling it.
        fun bindShareLocationNodeFactory1596271608_intomap(factory: ShareLocationNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
