/*
 * Adds the biometric setup factory to the session-scoped graph, so the node can be created by
 * looking up its class.
 */
package io.element.android.features.lockscreen.impl.setup.biometric

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@ContributesTo(scope = SessionScope::class)
@BindingContainer
@Origin(SetupBiometricNode::class)
public interface SetupBiometricNode_Module {
  /**
   * The entry is keyed by SetupBiometricNode and widened to AssistedNodeFactory<*>, so it fits one
   * shared map of node factories.
   */
  @Binds
  @IntoMap
  @NodeKey(SetupBiometricNode::class)
  public fun bindSetupBiometricNodeFactory(factory: SetupBiometricNode_AssistedFactory): AssistedNodeFactory<*>
}
