/*
 * Lets the dependency graph build SecureBackupRootNode while the caller supplies its build context
 * and plugins when the node is created.
 */
package io.element.android.features.securebackup.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(value = SecureBackupRootNode::class)
public interface SecureBackupRootNode_AssistedFactory : AssistedNodeFactory<SecureBackupRootNode> {
  /**
   * Only these two arguments come from the caller; any other constructor dependencies are filled
   * in by the graph.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): SecureBackupRootNode
}
