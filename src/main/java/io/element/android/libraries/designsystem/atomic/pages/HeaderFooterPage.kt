package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A page with an optional top bar, a header, content that takes the remaining height and a footer
 * at the bottom, all drawn over the background.
 */
@Composable
fun HeaderFooterPage(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    background: @Composable () -> Unit = {},
    header: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    Box(modifier = modifier.fillMaxSize()) {
        background()
        Column(modifier = Modifier.fillMaxSize()) {
            topBar()
            Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 16.dp)) {
                header()
                Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    content()
                }
                footer()
            }
        }
    }
}
