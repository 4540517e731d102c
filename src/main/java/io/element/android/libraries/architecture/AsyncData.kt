package io.element.android.libraries.architecture

/** A value that is loaded asynchronously. */
sealed interface AsyncData<out T> {
    /** Nothing asked for yet. */
    data object Uninitialized : AsyncData<Nothing>

    data object Loading : AsyncData<Nothing>

    data class Failure(val error: Throwable) : AsyncData<Nothing>

    data class Success<out T>(val data: T) : AsyncData<T>
}
