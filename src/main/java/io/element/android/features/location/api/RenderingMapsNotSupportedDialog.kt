package io.element.android.features.location.api

import androidx.compose.runtime.Composable
import io.element.android.libraries.designsystem.components.dialogs.ErrorDialog
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.ui.strings.R

/** Tells that this device can't show maps; [onDismiss] closes it. */
@Composable
fun RenderingMapsNotSupportedDialog(onDismiss: () -> Unit) {
    ErrorDialog(content = themedStringResource(R.string.error_failed_loading_map), onSubmit = onDismiss)
}
