/*
 * Declares the factory that the dependency graph implements to build BugReportNode, taking the
 * Appyx build context and plugins at call time rather than from the graph.
 */
package io.element.android.features.rageshake.impl.bugreport

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(BugReportNode::class)
public fun interface BugReportNode_AssistedFactory : AssistedNodeFactory<BugReportNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): BugReportNode
}
