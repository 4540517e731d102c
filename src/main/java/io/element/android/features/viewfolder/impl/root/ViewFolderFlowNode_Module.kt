package io.element.android.features.viewfolder.impl.root

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@Origin(value = ViewFolderFlowNode::class)
@BindingContainer
@ContributesTo(scope = AppScope::class)
internal interface ViewFolderFlowNode_Module {
  @Binds
  @IntoMap
  @NodeKey(ViewFolderFlowNode::class)
  fun bindViewFolderFlowNodeFactory(factory: ViewFolderFlowNode_AssistedFactory):
      AssistedNodeFactory<*> = error("Never called")

  @Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Repeats the map binding as an abstract member with its callable metadata. It is hidden from
   * callers and its constructor is private, so it can be neither called nor instantiated.
   */
  abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(
      callableName = "bindViewFolderFlowNodeFactory",
      propertyName = "",
      startOffset = 607,
      endOffset = 709,
    )
    @NodeKey(ViewFolderFlowNode::class)
    abstract fun bindViewFolderFlowNodeFactory742527334_intomap(
      factory: ViewFolderFlowNode_AssistedFactory
    ): AssistedNodeFactory<*>
  }
}
