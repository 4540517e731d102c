package io.element.android.features.login.impl.screens.onboarding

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

@BindingContainer
@ContributesTo(scope = AppScope::class)
@Origin(OnBoardingNode::class)
public interface OnBoardingNode_Module {
  /**
   * Adds the onboarding factory to the AssistedNodeFactory map under the OnBoardingNode key, so a
   * lookup by that class finds it.
   */
  @Binds
  @IntoMap
  @NodeKey(OnBoardingNode::class)
  public fun bindOnBoardingNodeFactory(factory: OnBoardingNode_AssistedFactory):
      AssistedNodeFactory<*>

  @Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Mirrors the binding above with the same key and map flag; DeprecationLevel.HIDDEN stops source
   * code from calling it.
   */
  public abstract class BindsMirror private constructor() {
    @Binds
    @CallableMetadata(
      callableName = "bindOnBoardingNodeFactory",
      propertyName = "",
      startOffset = 604,
      endOffset = 698,
    )
    @NodeKey(OnBoardingNode::class)
    @IntoMap
    public abstract fun bindOnBoardingNodeFactory1997825490_intomap(factory:
        OnBoardingNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
