package io.element.android.features.securityandprivacy.impl.root

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope
import kotlin.DeprecationLevel

@ContributesTo(scope = RoomScope::class)
@BindingContainer
@Origin(value = SecurityAndPrivacyNode::class)
interface SecurityAndPrivacyNode_Module {
  @Binds
  @IntoMap
  @NodeKey(SecurityAndPrivacyNode::class)
  fun bindSecurityAndPrivacyNodeFactory(factory: SecurityAndPrivacyNode_AssistedFactory): AssistedNodeFactory<*> =
      error("Never called")

  @Deprecated(message = "This synthesized declaration should not be used directly",
      level = DeprecationLevel.HIDDEN)
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @NodeKey(SecurityAndPrivacyNode::class)
    @CallableMetadata(
        propertyName = "",
        callableName = "bindSecurityAndPrivacyNodeFactory",
        startOffset = 641,
        endOffset = 751,
    )
    public abstract
        fun bindSecurityAndPrivacyNodeFactory2599975508_intomap(factory: SecurityAndPrivacyNode_AssistedFactory):
        AssistedNodeFactory<*>
  }
}
