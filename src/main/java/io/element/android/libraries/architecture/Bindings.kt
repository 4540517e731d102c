package io.element.android.libraries.architecture

import com.bumble.appyx.core.node.Node
import io.element.android.libraries.di.DependencyInjectionGraphOwner

inline fun <reified T : Any> Node.bindings(): T = bindings(T::class.java)

/**
 * The nearest graph of type [klass] held by this node or one of its ancestors.
 */
fun <T : Any> Node.bindings(klass: Class<T>): T =
    generateSequence(this) { it.parent }
        .mapNotNull { (it as? DependencyInjectionGraphOwner)?.graph }
        .filterIsInstance(klass)
        .firstOrNull()
        ?: error("No graph of type ${klass.name} above ${javaClass.name}")
