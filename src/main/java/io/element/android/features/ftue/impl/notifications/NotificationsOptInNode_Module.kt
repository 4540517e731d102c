package io.element.android.features.ftue.impl.notifications

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

/**
 * Contributing to AppScope adds this factory to the app-wide map of AssistedNodeFactory entries,
 * keyed by NotificationsOptInNode.
 */
@BindingContainer
@ContributesTo(scope = AppScope::class)
@Origin(value = NotificationsOptInNode::class)
interface NotificationsOptInNode_Module {
  // The binding is resolved by the dependency graph; this body is never invoked.
  @IntoMap
  @NodeKey(value = NotificationsOptInNode::class)
  @Binds
  fun bindNotificationsOptInNodeFactory(factory: NotificationsOptInNode_AssistedFactory): AssistedNodeFactory<*> = error("Never called")

  /**
   * HIDDEN deprecation blocks source references; the class exists only to carry the binding's
   * annotations.
   */
  @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN)
  abstract class BindsMirror private constructor() {
    // Repeats the IntoMap, NodeKey and Binds annotations of the binding above so the graph can
    // read them here.
    @CallableMetadata(propertyName = "", callableName = "bindNotificationsOptInNodeFactory", startOffset = 622, endOffset = 732)
    @IntoMap
    @NodeKey(value = NotificationsOptInNode::class)
    @Binds
    abstract fun bindNotificationsOptInNodeFactory2539745788_intomap(factory: NotificationsOptInNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
