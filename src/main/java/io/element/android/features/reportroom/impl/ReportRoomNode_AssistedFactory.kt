/*
 * Declares the assisted factory for ReportRoomNode; the DI framework generates its implementation.
 */
package io.element.android.features.reportroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ReportRoomNode::class)
interface ReportRoomNode_AssistedFactory : AssistedNodeFactory<ReportRoomNode> {
  /**
   * Callers pass only the build context and plugin list; the graph injects the node's other
   * constructor dependencies.
   */
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ReportRoomNode
}
