/*
 * Metro assisted factory that creates PreferencesRootNode from an Appyx build context and plugin
 * list.
 */
package io.element.android.features.preferences.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(PreferencesRootNode::class)
interface PreferencesRootNode_AssistedFactory : AssistedNodeFactory<PreferencesRootNode> {
  /**
   * The caller supplies both arguments at creation time, not the dependency graph.
   */
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): PreferencesRootNode
}
