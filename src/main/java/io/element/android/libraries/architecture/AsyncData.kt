package io.element.android.libraries.architecture

/** A value that is loaded asynchronously; the views in this tree only test for [Loading]. */
sealed interface AsyncData<out T> {
    data object Loading : AsyncData<Nothing>
}
