package io.element.android.libraries.architecture

import androidx.compose.runtime.Composable

/** Produces the state that a view shows. */
interface Presenter<State> {
    @Composable
    fun present(): State
}
