/*
 * Adds the OnBoardingNode factory to the app scope's map of node factories, keyed by node class,
 * so navigation code can create the node from that map.
 */
package io.element.android.features.login.impl.screens.onboarding

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@BindingContainer
@ContributesTo(scope = AppScope::class)
@Origin(OnBoardingNode::class)
public interface OnBoardingNode_Module {
  /**
   * Binds exposes the factory under the wildcard AssistedNodeFactory type, and IntoMap with
   * NodeKey files it under OnBoardingNode::class, so a lookup by that class returns this factory.
   */
  @Binds
  @IntoMap
  @NodeKey(OnBoardingNode::class)
  public fun bindOnBoardingNodeFactory(factory: OnBoardingNode_AssistedFactory):
      AssistedNodeFactory<*>
}
