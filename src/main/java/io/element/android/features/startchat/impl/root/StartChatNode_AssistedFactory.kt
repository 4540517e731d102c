/*
 * Declares a single-method factory that builds a StartChatNode from an Appyx BuildContext and
 * plugin list, typed as AssistedNodeFactory so callers can create nodes generically.
 */
package io.element.android.features.startchat.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(StartChatNode::class)
public fun interface StartChatNode_AssistedFactory : AssistedNodeFactory<StartChatNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): StartChatNode
}
