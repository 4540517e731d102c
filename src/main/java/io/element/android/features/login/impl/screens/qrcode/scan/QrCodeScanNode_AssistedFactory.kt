/*
 * Declares the factory that the DI graph implements to build a QrCodeScanNode. It is typed as the
 * shared AssistedNodeFactory, so callers need not know the node class.
 */
package io.element.android.features.login.impl.screens.qrcode.scan

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(QrCodeScanNode::class)
public fun interface QrCodeScanNode_AssistedFactory : AssistedNodeFactory<QrCodeScanNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): QrCodeScanNode
}
