package io.element.android.libraries.architecture.coverage

/** Marks code, such as previews, that coverage reports leave out. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class ExcludeFromCoverage
