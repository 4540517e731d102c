package io.element.android.features.login.impl.screens.qrcode.error

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.features.login.impl.di.QrCodeLoginScope
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

/**
 * Contributed only to QrCodeLoginScope, so the node's factory is in the map only in graphs for
 * that scope.
 */
@Origin(QrCodeErrorNode::class)
@ContributesTo(scope = QrCodeLoginScope::class)
@BindingContainer
public interface QrCodeErrorNode_Module {
  // Binding declaration only; the graph never invokes this body.
  @Binds
  @IntoMap
  @NodeKey(QrCodeErrorNode::class)
  public fun bindQrCodeErrorNodeFactory(factory: QrCodeErrorNode_AssistedFactory): AssistedNodeFactory<*> =
      error("Never called")

  @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @NodeKey(QrCodeErrorNode::class)
    @CallableMetadata(callableName = "bindQrCodeErrorNodeFactory", propertyName = "", startOffset = 649,
        endOffset = 745)
    // Keyed by QrCodeErrorNode like bindQrCodeErrorNodeFactory; as an abstract HIDDEN member it
    // serves only as a binding declaration and has no body to call.
    public abstract fun bindQrCodeErrorNodeFactory2867704064_intomap(factory: QrCodeErrorNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
