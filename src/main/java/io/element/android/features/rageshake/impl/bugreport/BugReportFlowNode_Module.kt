/*
 * Contributes an app-scoped binding that puts the BugReportFlowNode assisted factory into the
 * shared map of node factories, keyed by the node class.
 */
package io.element.android.features.rageshake.impl.bugreport

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@BindingContainer
@ContributesTo(AppScope::class)
@Origin(BugReportFlowNode::class)
public interface BugReportFlowNode_Module {
  /**
   * Binds, so the injected factory itself becomes the map value stored under the BugReportFlowNode
   * class key.
   */
  @Binds
  @IntoMap
  @NodeKey(BugReportFlowNode::class)
  public fun bindBugReportFlowNodeFactory(factory: BugReportFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
