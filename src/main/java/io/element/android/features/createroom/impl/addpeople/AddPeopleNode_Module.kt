package io.element.android.features.createroom.impl.addpeople

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.internal.CallableMetadata
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

/**
 * Puts the factory into the AssistedNodeFactory map under the AddPeopleNode key, visible only
 * within SessionScope.
 */
@BindingContainer
@ContributesTo(scope = SessionScope::class)
@Origin(AddPeopleNode::class)
public interface AddPeopleNode_Module {
  // Binding declaration only; the body is never invoked.
  @Binds
  @IntoMap
  @NodeKey(AddPeopleNode::class)
  public fun bindAddPeopleNodeFactory(factory: AddPeopleNode_AssistedFactory): AssistedNodeFactory<*> =
      error("Never called")

  @Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Repeats the binding above with the same NodeKey. The private constructor means it is never
   * instantiated.
   */
  public abstract class BindsMirror private constructor() {
    // The name differs from the declaration above, but callableName ties it back to
    // bindAddPeopleNodeFactory.
    @Binds
    @IntoMap
    @CallableMetadata(startOffset = 617, endOffset = 709, propertyName = "", callableName = "bindAddPeopleNodeFactory")
    @NodeKey(AddPeopleNode::class)
    public abstract fun bindAddPeopleNodeFactory65029771_intomap(factory: AddPeopleNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
