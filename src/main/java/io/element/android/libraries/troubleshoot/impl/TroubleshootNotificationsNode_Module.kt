package io.element.android.libraries.troubleshoot.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope
import kotlin.DeprecationLevel

@BindingContainer
@ContributesTo(scope = SessionScope::class)
@Origin(
  value = TroubleshootNotificationsNode::class,
)
public interface TroubleshootNotificationsNode_Module {
  @Binds
  @IntoMap
  @NodeKey(TroubleshootNotificationsNode::class)
  public fun bindTroubleshootNotificationsNodeFactory(factory: TroubleshootNotificationsNode_AssistedFactory): AssistedNodeFactory<*> =
      error("Never called")

  @Deprecated(message = "This synthesized declaration should not be used directly", level =
      DeprecationLevel.HIDDEN)
  /**
   * Abstract twin of the binding above, hidden from source use. CallableMetadata names
   * bindTroubleshootNotificationsNodeFactory, so the two must stay in step.
   */
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(callableName = "bindTroubleshootNotificationsNodeFactory", propertyName = "", startOffset = 658, endOffset = 782)
    @NodeKey(TroubleshootNotificationsNode::class)
    public abstract fun bindTroubleshootNotificationsNodeFactory469214610_intomap(factory: TroubleshootNotificationsNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
