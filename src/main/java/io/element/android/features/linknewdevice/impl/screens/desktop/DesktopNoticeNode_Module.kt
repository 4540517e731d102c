/*
 * Metro binding container in the session scope that registers the DesktopNoticeNode factory in a
 * map keyed by the node class, typed as AssistedNodeFactory<*> so the map can hold factories for
 * different node types.
 */
package io.element.android.features.linknewdevice.impl.screens.desktop

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@Origin(value = DesktopNoticeNode::class)
@BindingContainer
@ContributesTo(scope = SessionScope::class)
public interface DesktopNoticeNode_Module {
  @Binds
  @IntoMap
  @NodeKey(DesktopNoticeNode::class)
  public fun bindDesktopNoticeNodeFactory(factory: DesktopNoticeNode_AssistedFactory):
      AssistedNodeFactory<*>
}
