/*
 * Adds a binding to the session-scoped DI graph so the ReportRoomNode assisted factory joins the
 * shared map of node factories.
 */
package io.element.android.features.reportroom.impl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Binds
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.IntoMap
import dev.zacsweers.metro.Origin
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.architecture.NodeKey
import io.element.android.libraries.di.SessionScope

@Origin(ReportRoomNode::class)
@ContributesTo(SessionScope::class)
@BindingContainer
public interface ReportRoomNode_Module {
  // Binding declaration only; the DI graph supplies the implementation.
  @Binds
  @IntoMap
  @NodeKey(ReportRoomNode::class)
  public fun bindReportRoomNodeFactory(factory: ReportRoomNode_AssistedFactory): 
      AssistedNodeFactory<*>
}
