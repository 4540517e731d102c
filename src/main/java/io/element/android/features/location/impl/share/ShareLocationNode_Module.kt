/*
 * Registers the ShareLocationNode factory in a dependency graph map so code holding the
 * AssistedNodeFactory map can look it up by the node's class key.
 */
package io.element.android.features.location.impl.share

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope

/**
 * Contributed to RoomScope, so this binding is available only in graphs built for that scope.
 */
@ContributesTo(RoomScope::class)
@BindingContainer
@Origin(
    value = ShareLocationNode::class,
  )
public interface ShareLocationNode_Module {
  /**
   * The factory instance itself becomes the map value, typed as AssistedNodeFactory<*> so
   * factories for different node types can share one map.
   */
  @Binds
  @IntoMap
  @NodeKey(ShareLocationNode::class)
  public
      /**
       * Puts this factory into the AssistedNodeFactory map under the ShareLocationNode key.
       */
      fun bindShareLocationNodeFactory(factory: ShareLocationNode_AssistedFactory): AssistedNodeFactory<*>
}
