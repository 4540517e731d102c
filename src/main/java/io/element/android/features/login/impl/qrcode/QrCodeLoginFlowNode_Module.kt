package io.element.android.features.login.impl.qrcode

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import kotlin.DeprecationLevel

@Origin(
  value = QrCodeLoginFlowNode::class,
)
/**
 * Contributed to AppScope, so this factory joins the NodeKey-keyed map of node factories in that
 * scope's graph.
 */
@BindingContainer
@ContributesTo(AppScope::class)
public interface QrCodeLoginFlowNode_Module {
  // The binding is resolved by the dependency graph; this body is never invoked.
  @Binds
  @NodeKey(QrCodeLoginFlowNode::class)
  @IntoMap
  public fun bindQrCodeLoginFlowNodeFactory(factory: QrCodeLoginFlowNode_AssistedFactory):
      AssistedNodeFactory<*> = error("Never called")

  /**
   * HIDDEN level means no source code can reference or call this class.
   */
  @Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
  )
  public abstract class BindsMirror private constructor() {
    @CallableMetadata(
      propertyName = "",
      callableName = "bindQrCodeLoginFlowNodeFactory",
      startOffset = 607,
      endOffset = 711,
    )
    // Carries the same key, map contribution and parameter type as bindQrCodeLoginFlowNodeFactory
    // above.
    @Binds
    @NodeKey(QrCodeLoginFlowNode::class)
    @IntoMap
    public abstract fun bindQrCodeLoginFlowNodeFactory4180146704_intomap(factory: QrCodeLoginFlowNode_AssistedFactory):
        AssistedNodeFactory<*>
  }
}
