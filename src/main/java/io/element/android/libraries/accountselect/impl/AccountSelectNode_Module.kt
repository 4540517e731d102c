package io.element.android.libraries.accountselect.impl

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@Origin(value = AccountSelectNode::class)
@BindingContainer
@ContributesTo(scope = AppScope::class)
internal interface AccountSelectNode_Module {
  @Binds
  @IntoMap
  @NodeKey(AccountSelectNode::class)
  fun bindAccountSelectNodeFactory(factory: AccountSelectNode_AssistedFactory): AssistedNodeFactory<
      *
    > = error("Never called")

  @Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * An abstract copy of the map binding plus its callable metadata. The class is hidden from
   * callers and its constructor is private, so no code can call or instantiate it.
   */
  abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(
      callableName = "bindAccountSelectNodeFactory",
      propertyName = "",
      startOffset = 603,
      endOffset = 703,
    )
    @NodeKey(AccountSelectNode::class)
    abstract fun bindAccountSelectNodeFactory1634802116_intomap(
      factory: AccountSelectNode_AssistedFactory
    ): AssistedNodeFactory<*>
  }
}
