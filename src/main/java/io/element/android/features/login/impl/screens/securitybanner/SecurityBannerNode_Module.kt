package io.element.android.features.login.impl.screens.securitybanner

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

@ContributesTo(
    scope = AppScope::class,
)
@BindingContainer
@Origin(
    value = SecurityBannerNode::class,
)
public interface SecurityBannerNode_Module {
  /**
   * Puts the assisted factory into the AssistedNodeFactory map under the SecurityBannerNode key.
   * The body is never invoked for the binding, and a direct call throws.
   */
  @Binds
  @IntoMap
  @NodeKey(value = SecurityBannerNode::class)
  public fun bindSecurityBannerNodeFactory(factory: SecurityBannerNode_AssistedFactory): AssistedNodeFactory<*> = error("Never called")

  /**
   * Abstract, hidden copy of the binding above. CallableMetadata links it back to
   * bindSecurityBannerNodeFactory.
   */
  @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(callableName="bindSecurityBannerNodeFactory", propertyName="", startOffset=620, endOffset=722)
    @NodeKey(value = SecurityBannerNode::class)
    public abstract fun bindSecurityBannerNodeFactory3479194674_intomap(factory: SecurityBannerNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
