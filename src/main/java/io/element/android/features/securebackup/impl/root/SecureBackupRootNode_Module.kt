package io.element.android.features.securebackup.impl.root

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

@ContributesTo(scope = SessionScope::class)
@BindingContainer
@Origin(value = SecureBackupRootNode::class)
public interface SecureBackupRootNode_Module {
  /**
   * Adds this factory to the AssistedNodeFactory map under SecureBackupRootNode's key, so lookup
   * by node class works in SessionScope graphs.
   */
  @Binds
  @IntoMap
  @NodeKey(value = SecureBackupRootNode::class)
  public fun bindSecureBackupRootNodeFactory(factory: SecureBackupRootNode_AssistedFactory):
      AssistedNodeFactory<*> {
    // With @Binds the binding comes from the signature alone, so reaching this body at runtime is
    // an error.
    error("Never called")
  }

  @Deprecated(
    message = "This synthesized declaration should not be used directly",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Level HIDDEN makes any source reference fail to compile.
   */
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @NodeKey(value = SecureBackupRootNode::class)
    @CallableMetadata(
      callableName = "bindSecureBackupRootNodeFactory",
      propertyName = "",
      startOffset = 635,
      endOffset = 741,
    )
    public abstract fun bindSecureBackupRootNodeFactory2106480114_intomap(factory:
        SecureBackupRootNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
