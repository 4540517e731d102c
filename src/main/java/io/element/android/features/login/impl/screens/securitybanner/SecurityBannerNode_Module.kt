/*
 * Contributes a binding to the app-scoped graph that puts the SecurityBannerNode factory into a
 * map of AssistedNodeFactory entries keyed by node class, so code that holds that map can create
 * the node from its class alone.
 */
package io.element.android.features.login.impl.screens.securitybanner

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@ContributesTo(
    scope = AppScope::class,
)
@BindingContainer
@Origin(
    value = SecurityBannerNode::class,
)
public interface SecurityBannerNode_Module {
  @Binds
  @IntoMap
  @NodeKey(value = SecurityBannerNode::class)
  public fun bindSecurityBannerNodeFactory(factory: SecurityBannerNode_AssistedFactory): AssistedNodeFactory<*>
}
