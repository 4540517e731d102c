/*
 * Metro assisted factory for ChooseAccountProviderNode: callers supply the build context and
 * plugins, and the graph injects the remaining constructor argument, the presenter.
 */
package io.element.android.features.login.impl.screens.chooseaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ChooseAccountProviderNode::class)
public interface ChooseAccountProviderNode_AssistedFactory : AssistedNodeFactory<ChooseAccountProviderNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ChooseAccountProviderNode
}
