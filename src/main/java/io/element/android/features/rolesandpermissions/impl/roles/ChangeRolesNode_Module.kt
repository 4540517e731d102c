package io.element.android.features.rolesandpermissions.impl.roles

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope
import kotlin.DeprecationLevel

@BindingContainer
@ContributesTo(scope = RoomScope::class)
@Origin(ChangeRolesNode::class)
public interface ChangeRolesNode_Module {
    /**
     * The body is never run. The binding puts this factory into the AssistedNodeFactory map under
     * the ChangeRolesNode key, within RoomScope.
     */
    @Binds
    @IntoMap
    @NodeKey(ChangeRolesNode::class)
    public fun bindChangeRolesNodeFactory(factory: ChangeRolesNode_AssistedFactory): AssistedNodeFactory<*> =
        error("Never called")

    /**
     * Hidden from callers. It repeats the Binds, IntoMap and NodeKey setup of
     * bindChangeRolesNodeFactory, and its CallableMetadata names that function.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
    public abstract class BindsMirror private constructor() {
        @Binds
        @IntoMap
        @NodeKey(ChangeRolesNode::class)
        @CallableMetadata(
            propertyName = "",
            callableName = "bindChangeRolesNodeFactory",
            startOffset = 622,
            endOffset = 718,
        )
        public abstract
            fun bindChangeRolesNodeFactory2135329400_intomap(factory: ChangeRolesNode_AssistedFactory): AssistedNodeFactory<*>
    }
}
