package io.element.android.features.login.impl.screens.qrcode.error

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

@Origin(QrCodeErrorNode::class)
@AssistedFactory
public interface QrCodeErrorNode_AssistedFactory : AssistedNodeFactory<QrCodeErrorNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): QrCodeErrorNode

  public class Impl private constructor(
    private val delegateFactory: QrCodeErrorNode.MetroFactory,
  ) : QrCodeErrorNode_AssistedFactory {
    /**
     * Both arguments pass unchanged to the node's MetroFactory, so each call builds a node for
     * that build context and plugin list.
     */
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): QrCodeErrorNode =
        delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // InstanceFactory holds one Impl, so every lookup through this provider returns that same
      // factory.
      @JvmStatic
      public fun create(delegateFactory: QrCodeErrorNode.MetroFactory):
          Provider<QrCodeErrorNode_AssistedFactory> = InstanceFactory(Impl(
          delegateFactory = delegateFactory,
      ))
    }
  }
}
