/*
 * Contributes the ViewFileNode assisted factory to the app scope, so a lookup by node class in the
 * AssistedNodeFactory map can build a ViewFileNode.
 */
package io.element.android.features.viewfolder.impl.file

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@Origin(ViewFileNode::class)
@ContributesTo(AppScope::class)
@BindingContainer
public interface ViewFileNode_Module {

  /**
   * The annotations alone put this factory into the AssistedNodeFactory map under the ViewFileNode
   * key.
   */
  @Binds
  @IntoMap
  @NodeKey(ViewFileNode::class)
  public fun bindViewFileNodeFactory(factory: ViewFileNode_AssistedFactory): AssistedNodeFactory<*>
}
