/*
 * Adds QrCodeErrorNode's assisted factory, under the node's class key, to the map of
 * AssistedNodeFactory bindings in the QR-code login scope, so code holding that map can create
 * this node by its class.
 */
package io.element.android.features.login.impl.screens.qrcode.error

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.features.login.impl.di.QrCodeLoginScope
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@Origin(QrCodeErrorNode::class)
@ContributesTo(scope = QrCodeLoginScope::class)
@BindingContainer
public interface QrCodeErrorNode_Module {
  // Binding declaration only; the graph never invokes this body.
  @Binds
  @IntoMap
  @NodeKey(QrCodeErrorNode::class)
  public fun bindQrCodeErrorNodeFactory(factory: QrCodeErrorNode_AssistedFactory): AssistedNodeFactory<*>
}
