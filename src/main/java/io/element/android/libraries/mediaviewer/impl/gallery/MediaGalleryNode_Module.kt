package io.element.android.libraries.mediaviewer.impl.gallery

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

/**
 * Puts the gallery node's factory into the RoomScope map of AssistedNodeFactory, keyed by
 * MediaGalleryNode, so the node can be created from its class.
 */
@BindingContainer
@ContributesTo(RoomScope::class)
@Origin(MediaGalleryNode::class)
interface MediaGalleryNode_Module {
    // Binding declaration only; the body is never invoked.
    @Binds
    @IntoMap
    @NodeKey(MediaGalleryNode::class)
    fun bindMediaGalleryNodeFactory(factory: MediaGalleryNode_AssistedFactory): AssistedNodeFactory<*> = error("Never called")

    /**
     * Hidden from source callers. It mirrors bindMediaGalleryNodeFactory and must keep the same
     * key and types as that binding.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
    abstract class BindsMirror private constructor() {
        @Binds
        @IntoMap
        @CallableMetadata(callableName = "bindMediaGalleryNodeFactory", endOffset = 718, propertyName = "", startOffset = 620)
        @NodeKey(MediaGalleryNode::class)
        abstract fun bindMediaGalleryNodeFactory1484430614_intomap(factory: MediaGalleryNode_AssistedFactory): AssistedNodeFactory<*>
    }
}
