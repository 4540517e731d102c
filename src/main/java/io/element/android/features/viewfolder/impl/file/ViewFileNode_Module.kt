package io.element.android.features.viewfolder.impl.file

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import kotlin.DeprecationLevel

@Origin(ViewFileNode::class)
@ContributesTo(AppScope::class)
@BindingContainer
public interface ViewFileNode_Module {
  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly",
  )
  public abstract class BindsMirror private constructor() {
    /**
     * Abstract copy of bindViewFileNodeFactory carrying the same map binding; HIDDEN deprecation
     * keeps it out of reach of source callers.
     */
    @Binds
    @IntoMap
    @NodeKey(ViewFileNode::class)
    @CallableMetadata(
      callableName = "bindViewFileNodeFactory",
      propertyName = "",
      startOffset = 591,
      endOffset = 681
    )
    public abstract fun bindViewFileNodeFactory2834984192_intomap(factory: ViewFileNode_AssistedFactory): AssistedNodeFactory<*>
  }

  /**
   * The annotations alone put this factory into the AssistedNodeFactory map under the ViewFileNode
   * key; the body throws if ever called.
   */
  @Binds
  @IntoMap
  @NodeKey(ViewFileNode::class)
  public fun bindViewFileNodeFactory(factory: ViewFileNode_AssistedFactory): AssistedNodeFactory<*> =
      error("Never called")
}
