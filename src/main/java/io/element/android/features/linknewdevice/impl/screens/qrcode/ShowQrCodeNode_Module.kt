/*
 * Registers the ShowQrCodeNode factory in the session-scoped dependency graph, so navigation code
 * can look up that factory by node class.
 */
package io.element.android.features.linknewdevice.impl.screens.qrcode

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
@Origin(ShowQrCodeNode::class)
interface ShowQrCodeNode_Module {
  /**
   * The wildcard return type lets factories for different node types sit in one shared map.
   */
  @Binds
  @IntoMap
  @NodeKey(ShowQrCodeNode::class)
  fun bindShowQrCodeNodeFactory(factory: ShowQrCodeNode_AssistedFactory): AssistedNodeFactory<*>
}
