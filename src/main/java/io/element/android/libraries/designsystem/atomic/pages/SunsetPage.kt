package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.runtime.Composable

@Composable
internal fun SunsetPagePreview() {
    // The buttons slot gets an empty lambda, so this preview supplies no button content.
    SunsetPage(
        showDecoration = true,
        title = "Title with a green period.",
        subtitle = "Subtitle",
        buttons = {},
    )
}
