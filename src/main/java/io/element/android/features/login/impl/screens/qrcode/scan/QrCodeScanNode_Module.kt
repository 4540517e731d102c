/*
 * Adds the QrCodeScanNode factory to the DI map of node factories under the node's class key, so a
 * lookup by that class returns this factory.
 */
package io.element.android.features.login.impl.screens.qrcode.scan

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.features.login.impl.di.QrCodeLoginScope
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

/**
 * Merged only into graphs for QrCodeLoginScope, so outside that scope the map has no entry for
 * this node.
 */
@BindingContainer
@ContributesTo(QrCodeLoginScope::class)
@Origin(QrCodeScanNode::class)
public interface QrCodeScanNode_Module {
  // Binding declaration only; the body is never invoked.
  @Binds
  @IntoMap
  @NodeKey(QrCodeScanNode::class)
  public fun bindQrCodeScanNodeFactory(factory: QrCodeScanNode_AssistedFactory): AssistedNodeFactory<*>
}
