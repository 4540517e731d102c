/*
 * Metro assisted factory for ChangeAccountProviderNode: callers supply the build context and
 * plugins, and the graph injects the remaining constructor argument, the presenter.
 */
package io.element.android.features.login.impl.screens.changeaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ChangeAccountProviderNode::class)
public interface ChangeAccountProviderNode_AssistedFactory : AssistedNodeFactory<ChangeAccountProviderNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ChangeAccountProviderNode
}
