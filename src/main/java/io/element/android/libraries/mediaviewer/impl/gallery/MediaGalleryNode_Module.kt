/*
 * Contributes the gallery node's factory to the room-scoped dependency graph so it can be looked
 * up by node class.
 */
package io.element.android.libraries.mediaviewer.impl.gallery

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
@Origin(MediaGalleryNode::class)
interface MediaGalleryNode_Module {
    /**
     * IntoMap with NodeKey stores the factory under the MediaGalleryNode class key, typed as
     * AssistedNodeFactory<*> so the map can hold factories for different node types.
     */
    @Binds
    @IntoMap
    @NodeKey(MediaGalleryNode::class)
    fun bindMediaGalleryNodeFactory(factory: MediaGalleryNode_AssistedFactory): AssistedNodeFactory<*>
}
