package io.element.android.libraries.architecture

import com.bumble.appyx.core.node.Node
import kotlin.reflect.KClass

/** A graph that holds node factories, keyed by the class of the node they build. */
interface NodeFactoriesBindings {
    fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<*>>
}
