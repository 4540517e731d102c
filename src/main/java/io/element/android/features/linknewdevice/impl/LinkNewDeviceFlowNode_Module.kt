package io.element.android.features.linknewdevice.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope
import kotlin.DeprecationLevel

@ContributesTo(SessionScope::class)
@Origin(
    value = LinkNewDeviceFlowNode::class,
)
@BindingContainer
public interface LinkNewDeviceFlowNode_Module {
  /**
   * Puts the assisted factory into the session's AssistedNodeFactory map under the
   * LinkNewDeviceFlowNode key. DefaultLinkNewDeviceEntryPoint looks it up by that class and errors
   * if it is absent.
   */
  @Binds
  @IntoMap
  @NodeKey(LinkNewDeviceFlowNode::class)
  public fun bindLinkNewDeviceFlowNodeFactory(factory: LinkNewDeviceFlowNode_AssistedFactory): AssistedNodeFactory<*>

  @Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Repeats the binding above with the same map key. DeprecationLevel.HIDDEN keeps it out of reach
   * of source code.
   */
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(
      callableName = "bindLinkNewDeviceFlowNodeFactory",
      propertyName = "",
      startOffset = 634,
      endOffset = 742,
    )
    @NodeKey(LinkNewDeviceFlowNode::class)
    public abstract fun bindLinkNewDeviceFlowNodeFactory3234856250_intomap(factory: LinkNewDeviceFlowNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
