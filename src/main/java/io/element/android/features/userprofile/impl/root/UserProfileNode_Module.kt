/*
 * Binds the UserProfileNode factory into the session-scoped graph as one entry of a map of
 * AssistedNodeFactory values keyed by node class, so code that holds that map can look up this
 * node's factory by its class.
 */
package io.element.android.features.userprofile.impl.root

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@BindingContainer
@ContributesTo(SessionScope::class)
@Origin(UserProfileNode::class)
interface UserProfileNode_Module {
    @IntoMap
    @Binds
    @NodeKey(UserProfileNode::class)
    fun bindUserProfileNodeFactory(factory: UserProfileNode_AssistedFactory): AssistedNodeFactory<*>
}
