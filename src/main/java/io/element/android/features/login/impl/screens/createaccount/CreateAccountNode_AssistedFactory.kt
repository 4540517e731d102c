/*
 * Declares a Metro assisted factory that builds a CreateAccountNode from an Appyx BuildContext and
 * plugin list, exposed through the shared AssistedNodeFactory type.
 */
package io.element.android.features.login.impl.screens.createaccount

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory

@AssistedFactory
@Origin(CreateAccountNode::class)
public fun interface CreateAccountNode_AssistedFactory : AssistedNodeFactory<CreateAccountNode> {
  /**
   * The caller passes only these two values, and Metro supplies any other injected dependencies.
   */
  public override fun create(buildContext: BuildContext, plugins: List<Plugin>): CreateAccountNode
}
