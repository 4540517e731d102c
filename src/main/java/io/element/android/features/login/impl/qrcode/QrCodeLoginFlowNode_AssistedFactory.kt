/*
 * Declares a one-method factory that builds a QrCodeLoginFlowNode from a BuildContext and a list
 * of Plugins, with Metro supplying the node's other dependencies.
 */
package io.element.android.features.login.impl.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@Origin(
  value = QrCodeLoginFlowNode::class,
)
@AssistedFactory
public fun interface QrCodeLoginFlowNode_AssistedFactory :
    AssistedNodeFactory<QrCodeLoginFlowNode> {
  /**
   * Both arguments come from the caller at creation time rather than from the dependency graph.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): QrCodeLoginFlowNode
}
