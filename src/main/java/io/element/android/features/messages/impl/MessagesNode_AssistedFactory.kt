/*
 * Declares the factory for MessagesNode. Callers supply the build context and the plugin list, and
 * the dependency graph injects the remaining constructor arguments.
 */
package io.element.android.features.messages.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(MessagesNode::class)
fun interface MessagesNode_AssistedFactory : AssistedNodeFactory<MessagesNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): MessagesNode
}
