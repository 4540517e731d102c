/*
 * Factory the dependency graph implements to build SecurityAndPrivacyNode, passing BuildContext
 * and the plugin list as the assisted arguments while the presenter factory is supplied by the
 * graph.
 */
package io.element.android.features.roomdetails.impl.securityandprivacy

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = SecurityAndPrivacyNode::class)
interface SecurityAndPrivacyNode_AssistedFactory : AssistedNodeFactory<SecurityAndPrivacyNode> {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecurityAndPrivacyNode
}
