package io.element.android.libraries.architecture

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/**
 * Builds a [NODE] with the factory that the nearest graph keys by its class.
 */
inline fun <reified NODE : Node> Node.createNode(buildContext: BuildContext, plugins: List<Plugin> = emptyList()): NODE {
    val nodeClass = NODE::class
    val nodeFactory = bindings<NodeFactoriesBindings>().nodeFactories()[nodeClass]
        ?: error("Cannot find NodeFactory for ${nodeClass.java.name}.")
    @Suppress("UNCHECKED_CAST")
    return (nodeFactory as AssistedNodeFactory<NODE>).create(buildContext, plugins)
}
