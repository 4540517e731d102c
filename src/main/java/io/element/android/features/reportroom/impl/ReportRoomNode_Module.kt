package io.element.android.features.reportroom.impl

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

/**
 * Contributed to SessionScope, so this map entry, keyed by ReportRoomNode, exists only in
 * session-scoped graphs.
 */
@Origin(ReportRoomNode::class)
@ContributesTo(SessionScope::class)
@BindingContainer
public interface ReportRoomNode_Module {
  // Binding declaration only; the DI graph supplies the implementation.
  @Binds
  @IntoMap
  @NodeKey(ReportRoomNode::class)
  public fun bindReportRoomNodeFactory(factory: ReportRoomNode_AssistedFactory): 
      AssistedNodeFactory<*> = error("Never called")

  /**
   * Hidden from source callers. CallableMetadata names bindReportRoomNodeFactory, so renaming that
   * function also means updating callableName here.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly")
  public abstract class BindsMirror private constructor() {
    @Binds
    @IntoMap
    @CallableMetadata(callableName = "bindReportRoomNodeFactory", propertyName = "", startOffset = 610, endOffset = 704)
    @NodeKey(ReportRoomNode::class)
    public abstract fun bindReportRoomNodeFactory1304029714_intomap(factory: ReportRoomNode_AssistedFactory): AssistedNodeFactory<*>
  }
}
