/*
 * Contributes a binding to the room-scoped graph so the media viewer's factory can be looked up by
 * its node class.
 */
package io.element.android.libraries.mediaviewer.impl.viewer

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope

@BindingContainer
@ContributesTo(scope = RoomScope::class)
@Origin(value = MediaViewerNode::class)
public abstract interface MediaViewerNode_Module {
  /**
   * Binds the factory into a map of AssistedNodeFactory entries keyed by MediaViewerNode::class;
   * the return type is star-projected so that factories for different node types can share the
   * same map.
   */
  @Binds
  @NodeKey(value = MediaViewerNode::class)
  @IntoMap
  public fun bindMediaViewerNodeFactory(factory: MediaViewerNode_AssistedFactory): AssistedNodeFactory<*>
}
