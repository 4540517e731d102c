/*
 * Lets Metro supply the factory that builds a QrCodeErrorNode, exposed through the shared
 * AssistedNodeFactory type so navigation code can create it generically.
 */
package io.element.android.features.login.impl.screens.qrcode.error

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@Origin(QrCodeErrorNode::class)
@AssistedFactory
public interface QrCodeErrorNode_AssistedFactory : AssistedNodeFactory<QrCodeErrorNode> {
  /**
   * Callers pass only the BuildContext and plugins; the dependency graph supplies any other
   * constructor parameters.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): QrCodeErrorNode
}
