/*
 * Builds SearchAccountProviderNode from a build context and plugin list, with its other
 * dependencies injected; it is the AssistedNodeFactory type the module binds.
 */
package io.element.android.features.login.impl.screens.searchaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(SearchAccountProviderNode::class)
public interface SearchAccountProviderNode_AssistedFactory : AssistedNodeFactory<SearchAccountProviderNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): SearchAccountProviderNode
}
