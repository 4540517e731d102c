/*
 * Declares the factory that builds a LoginFlowNode from a build context and a plugin list, and
 * Metro supplies the implementation along with the node's other dependencies.
 */
package io.element.android.features.login.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(LoginFlowNode::class)
public interface LoginFlowNode_AssistedFactory : AssistedNodeFactory<LoginFlowNode> {
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): LoginFlowNode
}
