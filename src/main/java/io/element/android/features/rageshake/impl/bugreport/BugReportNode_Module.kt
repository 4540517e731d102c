/*
 * Contributes an app-scoped binding that places the BugReportNode assisted factory into the same
 * map of node factories as the flow node's entry.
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
@Origin(BugReportNode::class)
public interface BugReportNode_Module {
  /**
   * The map key is the BugReportNode class, so looking up that class yields this factory, widened
   * to AssistedNodeFactory<*>.
   */
  @Binds
  @IntoMap
  @NodeKey(BugReportNode::class)
  public fun bindBugReportNodeFactory(factory: BugReportNode_AssistedFactory): AssistedNodeFactory<*>
}
