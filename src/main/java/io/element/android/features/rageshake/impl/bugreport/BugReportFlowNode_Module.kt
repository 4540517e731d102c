package io.element.android.features.rageshake.impl.bugreport

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

/**
 * Contributing to AppScope lets the graph for that scope pick up the map entry below without
 * listing this interface by hand.
 */
@BindingContainer
@ContributesTo(AppScope::class)
@Origin(BugReportFlowNode::class)
public interface BugReportFlowNode_Module {
  /**
   * Adds the flow node's assisted factory to the node map under its class key; keep NodeKey and
   * factory type for the same node.
   */
  @Binds
  @IntoMap
  @NodeKey(BugReportFlowNode::class)
  public abstract fun bindBugReportFlowNodeFactory(factory: BugReportFlowNode_AssistedFactory): AssistedNodeFactory<*>

  @Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden mirror of the binding above; its annotations must stay in step with
   * bindBugReportFlowNodeFactory.
   */
  public abstract class BindsMirror private constructor() {
    @CallableMetadata(
      callableName = "bindBugReportFlowNodeFactory",
      startOffset = 608,
      endOffset = 708,
      propertyName = "",
    )
    @Binds
    @IntoMap
    @NodeKey(BugReportFlowNode::class)
    public abstract fun bindBugReportFlowNodeFactory1616063339_intomap(factory: BugReportFlowNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
