/*
 * Declares the assisted factory that turns an Appyx BuildContext and plugin list into a
 * ChangeRolesNode; ChangeRolesNode_Module registers it under the ChangeRolesNode key.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(ChangeRolesNode::class)
public interface ChangeRolesNode_AssistedFactory : AssistedNodeFactory<ChangeRolesNode> {
    /**
     * Narrows the return type of the generic AssistedNodeFactory create to ChangeRolesNode.
     */
    public override fun create(buildContext: BuildContext, plugins: List<Plugin>): ChangeRolesNode
}
