package io.element.android.annotations

import kotlin.reflect.KClass

/**
 * Marks a node whose assisted factory is bound into the node factory map of [scope]'s graph
 * (the node's `_AssistedFactory` and `_Module` files do the binding).
 */
@Target(AnnotationTarget.CLASS)
annotation class ContributesNode(val scope: KClass<*>)
