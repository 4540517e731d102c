package io.element.android.libraries.designsystem.components.async

import androidx.compose.runtime.Composable
import io.element.android.libraries.designsystem.components.ProgressDialog as DesignSystemProgressDialog

/** What an async action shows by default while it runs. */
object AsyncActionViewDefaults {
    @Composable
    fun ProgressDialog(progressText: String? = null) {
        DesignSystemProgressDialog(text = progressText)
    }
}
