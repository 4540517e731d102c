/*
 * Declares the factory that builds a LoginPasswordNode from a BuildContext and plugin list given
 * at call time, while the presenter comes from injection.
 */
package io.element.android.features.login.impl.screens.loginpassword

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Assisted factory for [LoginPasswordNode], delegating to its [LoginPasswordNode.MetroFactory].
 */
@AssistedFactory
@Origin(value = LoginPasswordNode::class)
public abstract interface LoginPasswordNode_AssistedFactory : AssistedNodeFactory<LoginPasswordNode> {
  /**
   * Builds a node bound to the context and plugins passed in this call.
   */
  public abstract override fun create(buildContext: BuildContext, plugins: List<Plugin>): LoginPasswordNode
}
