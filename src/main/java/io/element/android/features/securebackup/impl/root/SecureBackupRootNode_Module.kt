/*
 * Registers the SecureBackupRootNode factory in the session-scoped dependency graph, so code
 * holding the map of node factories can look it up by node class.
 */
package io.element.android.features.securebackup.impl.root

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@ContributesTo(scope = SessionScope::class)
@BindingContainer
@Origin(value = SecureBackupRootNode::class)
public interface SecureBackupRootNode_Module {
  /**
   * The factory is added to the map under the SecureBackupRootNode key and exposed only as
   * AssistedNodeFactory<*>.
   */
  @Binds
  @IntoMap
  @NodeKey(value = SecureBackupRootNode::class)
  public fun bindSecureBackupRootNodeFactory(factory: SecureBackupRootNode_AssistedFactory):
      AssistedNodeFactory<*>
}
