/*
 * Adds the ViewFolderFlowNode factory to the app-scoped map of node factories, keyed by the node
 * class, so code that holds only that class can look up a builder.
 */
package io.element.android.features.viewfolder.impl.root

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@Origin(value = ViewFolderFlowNode::class)
@BindingContainer
@ContributesTo(scope = AppScope::class)
internal interface ViewFolderFlowNode_Module {
  /**
   * The wildcard return type lets factories for different node types sit in one map.
   */
  @Binds
  @IntoMap
  @NodeKey(ViewFolderFlowNode::class)
  fun bindViewFolderFlowNodeFactory(factory: ViewFolderFlowNode_AssistedFactory):
      AssistedNodeFactory<*>
}
