package io.element.android.features.login.impl.screens.qrcode.scan

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.features.login.impl.di.QrCodeLoginScope
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import kotlin.DeprecationLevel

@BindingContainer
@ContributesTo(QrCodeLoginScope::class)
@Origin(QrCodeScanNode::class)
public interface QrCodeScanNode_Module {
  // Binding declaration only; the body is never invoked.
  @Binds
  @IntoMap
  @NodeKey(QrCodeScanNode::class)
  public fun bindQrCodeScanNodeFactory(factory: QrCodeScanNode_AssistedFactory): AssistedNodeFactory<*> =
      error("Never called")

  /**
   * This class is hidden and has a private constructor, so it is never used or instantiated
   * directly. It only restates the binding above.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(callableName = "bindQrCodeScanNodeFactory", propertyName = "", startOffset = 645, endOffset = 739)
    @NodeKey(QrCodeScanNode::class)
    public abstract fun bindQrCodeScanNodeFactory1034140052_intomap(factory: QrCodeScanNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
