package io.element.android.libraries.troubleshoot.impl.history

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
@ContributesTo(
    scope = SessionScope::class,
)
@Origin(
    value = PushHistoryNode::class,
)
public interface PushHistoryNode_Module {
  @Binds
  @IntoMap
  @NodeKey(PushHistoryNode::class)
  public fun bindPushHistoryNodeFactory(factory: PushHistoryNode_AssistedFactory): AssistedNodeFactory<*> = error("Never called")

  @Deprecated(
      message = "This synthesized declaration should not be used directly",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * HIDDEN deprecation blocks source use of this class, while its abstract method repeats the
   * binding's annotations.
   */
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @NodeKey(PushHistoryNode::class)
    @CallableMetadata(
        propertyName = "",
        callableName = "bindPushHistoryNodeFactory",
        startOffset = 624,
        endOffset = 720,
    )
    public abstract fun bindPushHistoryNodeFactory4098158110_intomap(factory: PushHistoryNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
