/*
 * Adds the QrCodeLoginFlowNode factory to an application-scope map of AssistedNodeFactory values
 * keyed by node class, so a lookup by class can create this node without naming its concrete
 * factory.
 */
package io.element.android.features.login.impl.qrcode

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@Origin(
  value = QrCodeLoginFlowNode::class,
)
@BindingContainer
@ContributesTo(AppScope::class)
public interface QrCodeLoginFlowNode_Module {
  // The binding is resolved by the dependency graph.
  @Binds
  @NodeKey(QrCodeLoginFlowNode::class)
  @IntoMap
  public fun bindQrCodeLoginFlowNodeFactory(factory: QrCodeLoginFlowNode_AssistedFactory): AssistedNodeFactory<*>
}
