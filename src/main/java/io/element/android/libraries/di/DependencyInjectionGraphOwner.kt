package io.element.android.libraries.di

/** Something that holds a dependency graph, such as the application. */
interface DependencyInjectionGraphOwner {
    val graph: Any
}
