/*
 * Binds the SecurityAndPrivacyNode assisted factory into the room-scoped map of
 * AssistedNodeFactory entries, keyed by the node class, so code holding that map can find and
 * create this node from its class.
 */
package io.element.android.features.roomdetails.impl.securityandprivacy

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.RoomScope

@BindingContainer
@ContributesTo(RoomScope::class)
@Origin(value = SecurityAndPrivacyNode::class)
interface SecurityAndPrivacyNode_Module {
    @Binds
    @IntoMap
    @NodeKey(SecurityAndPrivacyNode::class)
    public fun bindSecurityAndPrivacyNodeFactory(factory: SecurityAndPrivacyNode_AssistedFactory): AssistedNodeFactory<*>
}
