/*
 * Declares the factory through which a DirectLoginNode is built from an Appyx BuildContext and
 * plugin list, the two values supplied at creation rather than by injection.
 */
package io.element.android.features.login.impl.screens.directlogin

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

/**
 * Assisted factory for [DirectLoginNode], delegating to its [DirectLoginNode.MetroFactory].
 */
@AssistedFactory
@Origin(value = DirectLoginNode::class)
public abstract interface DirectLoginNode_AssistedFactory : AssistedNodeFactory<DirectLoginNode> {
  /**
   * Both arguments come with each call, so each node gets its own context and plugins.
   */
  public abstract override fun create(buildContext: BuildContext, plugins: List<Plugin>): DirectLoginNode
}
