package io.element.android.features.reportroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.AssistedFactory
import dev.zacsweers.metro.Origin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.libraries.architecture.AssistedNodeFactory
import kotlin.jvm.JvmStatic

/**
 * Metro implements this factory. The node takes both arguments at creation time, so they cannot
 * come from the DI graph.
 */
@AssistedFactory
@Origin(ReportRoomNode::class)
interface ReportRoomNode_AssistedFactory : AssistedNodeFactory<ReportRoomNode> {
  override fun create(buildContext: BuildContext, plugins: List<Plugin>): ReportRoomNode

  /**
   * The constructor is private, so instances come only through the companion create.
   */
  class Impl private constructor(
    private val delegateFactory: ReportRoomNode.MetroFactory,
  ) : ReportRoomNode_AssistedFactory {
    override fun create(buildContext: BuildContext, plugins: List<Plugin>): ReportRoomNode {
      // Passes buildContext and plugins through unchanged and in the same order.
      return delegateFactory.invoke(buildContext, plugins)
    }

    companion object {
      @JvmStatic
      fun create(delegateFactory: ReportRoomNode.MetroFactory): Provider<ReportRoomNode_AssistedFactory> {
        // InstanceFactory wraps one Impl, so every read of this provider returns that same object.
        return InstanceFactory(Impl(delegateFactory))
      }
    }
  }
}
