package io.element.android.features.forward.api

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.timeline.TimelineProvider

/** Builds the flow that forwards a message, from a node of the session. */
interface ForwardEntryPoint {
    fun createNode(parentNode: Node, buildContext: BuildContext, params: Params, callback: Callback): Node

    data class Params(val eventId: EventId, val timelineProvider: TimelineProvider)

    /** The caller's side of the flow, handed to its node as a plugin. */
    interface Callback : Plugin
}
