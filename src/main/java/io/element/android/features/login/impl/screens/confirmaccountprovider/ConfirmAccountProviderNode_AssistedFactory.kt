/*
 * Metro assisted factory for ConfirmAccountProviderNode: callers supply the build context and
 * plugins, and the graph injects the presenter factory.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ConfirmAccountProviderNode::class)
public interface ConfirmAccountProviderNode_AssistedFactory : AssistedNodeFactory<ConfirmAccountProviderNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ConfirmAccountProviderNode
}
