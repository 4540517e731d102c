/*
 * Registers the AccountSelectNode factory in the app-scoped node factory map under the node's
 * class key.
 */
package io.element.android.libraries.accountselect.impl

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey

@Origin(value = AccountSelectNode::class)
@BindingContainer
@ContributesTo(scope = AppScope::class)
internal interface AccountSelectNode_Module {
  /**
   * The assisted factory itself becomes the map entry, typed with a wildcard so it fits beside
   * other nodes' factories.
   */
  @Binds
  @IntoMap
  @NodeKey(AccountSelectNode::class)
  fun bindAccountSelectNodeFactory(factory: AccountSelectNode_AssistedFactory): AssistedNodeFactory<
      *
    >
}
