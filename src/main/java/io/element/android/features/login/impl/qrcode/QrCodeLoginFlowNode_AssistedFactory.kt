package io.element.android.features.login.impl.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

@Origin(
  value = QrCodeLoginFlowNode::class,
)
@AssistedFactory
public fun interface QrCodeLoginFlowNode_AssistedFactory :
    AssistedNodeFactory<QrCodeLoginFlowNode> {
  /**
   * Only the build context and plugins come from the caller; every other dependency of the node
   * comes from the delegate factory.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): QrCodeLoginFlowNode

  public class Impl private constructor(
    private val delegateFactory: QrCodeLoginFlowNode.MetroFactory,
  ) : QrCodeLoginFlowNode_AssistedFactory {
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>):
        QrCodeLoginFlowNode = delegateFactory.invoke(buildContext, plugins)

    public companion object {
      // Every read of the returned provider yields this one Impl, so all callers share a single
      // delegate factory.
      @JvmStatic
      public fun create(delegateFactory: QrCodeLoginFlowNode.MetroFactory):
          Provider<QrCodeLoginFlowNode_AssistedFactory> = InstanceFactory(Impl(delegateFactory))
    }
  }
}
