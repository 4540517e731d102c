package io.element.android.features.login.impl.screens.qrcode.scan

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

/**
 * Applies only to graphs for QrCodeLoginScope. The factory lands in the AssistedNodeFactory map
 * under the QrCodeScanNode key.
 */
@AssistedFactory
@Origin(QrCodeScanNode::class)
public fun interface QrCodeScanNode_AssistedFactory : AssistedNodeFactory<QrCodeScanNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): QrCodeScanNode

  /**
   * Instances come only from the companion create, because the constructor is private.
   */
  public class Impl private constructor(
    private val delegateFactory: QrCodeScanNode.MetroFactory
  ) : QrCodeScanNode_AssistedFactory {
    /**
     * Both arguments pass unchanged to the delegate, so each call returns whatever
     * QrCodeScanNode.MetroFactory builds.
     */
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): QrCodeScanNode =
        delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // The provider holds the single Impl built here.
      @JvmStatic
      public fun create(delegateFactory: QrCodeScanNode.MetroFactory): Provider<QrCodeScanNode_AssistedFactory> =
          InstanceFactory(QrCodeScanNode_AssistedFactory.Impl(delegateFactory))
    }
  }
}
