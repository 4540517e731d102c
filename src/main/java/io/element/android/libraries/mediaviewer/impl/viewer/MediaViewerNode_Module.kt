package io.element.android.libraries.mediaviewer.impl.viewer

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
 * Contributed to RoomScope, so this binding joins graphs built for that scope.
 */
@BindingContainer
@ContributesTo(scope = RoomScope::class)
@Origin(value = MediaViewerNode::class)
public abstract interface MediaViewerNode_Module {
  // Binding declaration only; the graph never invokes this body.
  @Binds
  @NodeKey(value = MediaViewerNode::class)
  @IntoMap
  public fun bindMediaViewerNodeFactory(factory: MediaViewerNode_AssistedFactory): AssistedNodeFactory<*> =
      error("Never called")

  @Deprecated(
      message = "This synthesized declaration should not be used directly",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden and privately constructed, so source code can neither call nor subclass it; it only
   * carries the annotated binding.
   */
  public abstract class BindsMirror private constructor() {
    @Binds
    @CallableMetadata(
        propertyName = "",
        callableName = "bindMediaViewerNodeFactory",
        startOffset = 616,
        endOffset = 712
    )
    // Same NodeKey and IntoMap as bindMediaViewerNodeFactory, which callableName above names,
    // placing the factory in the map under MediaViewerNode.
    @NodeKey(value = MediaViewerNode::class)
    @IntoMap
    public abstract fun bindMediaViewerNodeFactory2784059998_intomap(factory: MediaViewerNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
