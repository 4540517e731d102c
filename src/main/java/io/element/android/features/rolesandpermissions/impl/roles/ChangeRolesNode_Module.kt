/*
 * Registers ChangeRolesNode_AssistedFactory with the Metro graph for RoomScope, so code that looks
 * up AssistedNodeFactory instances by NodeKey can find one that builds ChangeRolesNode.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope

/**
 * ContributesTo merges this container into the graph for RoomScope, so the binding exists only
 * inside that scope.
 */
@BindingContainer
@ContributesTo(scope = RoomScope::class)
@Origin(ChangeRolesNode::class)
public interface ChangeRolesNode_Module {
    /**
     * The binding puts this factory into the AssistedNodeFactory map under
     * the ChangeRolesNode key, within RoomScope.
     */
    @Binds
    @IntoMap
    @NodeKey(ChangeRolesNode::class)
    public fun bindChangeRolesNodeFactory(factory: ChangeRolesNode_AssistedFactory): AssistedNodeFactory<*>
}
