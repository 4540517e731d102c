/*
 * Assisted factory that builds a SecurityAndPrivacyNode from a BuildContext and plugin list given
 * at call time; the node's other constructor dependencies come from the Metro graph.
 */
package io.element.android.features.securityandprivacy.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = SecurityAndPrivacyNode::class)
fun interface SecurityAndPrivacyNode_AssistedFactory : AssistedNodeFactory<SecurityAndPrivacyNode> {
  /**
   * As a fun interface, this single abstract method is its only member.
   */
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecurityAndPrivacyNode
}
