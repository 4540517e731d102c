package io.element.android.features.startchat.impl.root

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
@ContributesTo(SessionScope::class)
@Origin(StartChatNode::class)
public interface StartChatNode_Module {
  @Binds
  @IntoMap
  @NodeKey(StartChatNode::class)
  public fun bindStartChatNodeFactory(factory: StartChatNode_AssistedFactory): AssistedNodeFactory<*> = error("Never called")

  @Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
  )
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(callableName = "bindStartChatNodeFactory", propertyName = "", startOffset = 611, endOffset = 703)
    @NodeKey(StartChatNode::class)
    public abstract fun bindStartChatNodeFactory912585828_intomap(factory: StartChatNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
