package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Shows a dialog's content where its window would put it, for previews that draw no window. */
@Composable
fun DialogPreview(content: @Composable () -> Unit) {
    Box(modifier = Modifier.padding(24.dp)) {
        content()
    }
}
