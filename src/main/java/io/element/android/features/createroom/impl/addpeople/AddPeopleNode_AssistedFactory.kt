/*
 * Metro assisted factory that builds AddPeopleNode, exposed as the shared AssistedNodeFactory type
 * so code holding only that type can create it.
 */
package io.element.android.features.createroom.impl.addpeople

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(AddPeopleNode::class)
public fun interface AddPeopleNode_AssistedFactory : AssistedNodeFactory<AddPeopleNode> {
  /**
   * The caller passes the BuildContext and plugins; the graph injects the other constructor
   * dependencies.
   */
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): AddPeopleNode
}
