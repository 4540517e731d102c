package io.element.android.features.share.impl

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
@Origin(value = ShareNode::class)
public interface ShareNode_Module {
  /**
   * Adds this factory to the AssistedNodeFactory map under the ShareNode::class key, within
   * SessionScope; the body is never run.
   */
  @Binds
  @IntoMap
  @NodeKey(ShareNode::class)
  public
      fun bindShareNodeFactory(factory: ShareNode_AssistedFactory):
      AssistedNodeFactory<*> = error("Never called")

  @Deprecated(message = """This synthesized declaration should not be used directly""",
      level = DeprecationLevel.HIDDEN)
  /**
   * Hidden copy of the binding above, keeping the same map key; CallableMetadata ties it back to
   * bindShareNodeFactory.
   */
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @NodeKey(ShareNode::class)
    @CallableMetadata(
      callableName = "bindShareNodeFactory",
      startOffset = 590,
      endOffset = 674,
      propertyName = "",
    )
    public abstract
        fun bindShareNodeFactory3482532610_intomap(factory: ShareNode_AssistedFactory):
        AssistedNodeFactory<*>
  }
}
