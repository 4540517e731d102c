package io.element.android.appnav

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

/**
 * Binds the assisted factory of [RootFlowNode] into the node factory map.
 */
@Origin(value = RootFlowNode::class)
@BindingContainer
@ContributesTo(AppScope::class)
public interface RootFlowNode_Module {
  /**
   * Only the signature matters: the body throws if run, so it must never be invoked directly. The
   * factory is bound as AssistedNodeFactory under the RootFlowNode key.
   */
  @Binds
  @IntoMap
  @NodeKey(RootFlowNode::class)
  public fun bindRootFlowNodeFactory(factory: RootFlowNode_AssistedFactory): AssistedNodeFactory<*> = error("Never called")

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
  abstract class BindsMirror private constructor() {
    // Key, parameter and return types must stay identical to bindRootFlowNodeFactory above, which
    // callableName names.
    @Binds
    @IntoMap
    @NodeKey(value = RootFlowNode::class)
    @CallableMetadata(callableName = "bindRootFlowNodeFactory", startOffset = 564, endOffset = 654, propertyName = "")
    abstract fun bindRootFlowNodeFactory3172512613_intomap(factory: RootFlowNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
