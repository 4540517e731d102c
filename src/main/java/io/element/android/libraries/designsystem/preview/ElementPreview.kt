package io.element.android.libraries.designsystem.preview

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.theme.components.Surface

/** Shows a preview in the day theme and in the night theme. */
@Preview(name = "Day")
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
annotation class PreviewsDayNight

object PreviewGroup {
    const val Buttons = "Buttons"
    const val AppBars = "App bars"
    const val BottomSheets = "Bottom sheets"
    const val ListItems = "List items"
    const val ListSections = "List sections"
    const val Search = "Search views"
    const val Text = "Text"
    const val TextFields = "Text fields"
    const val Toggles = "Toggles"
}

/** Draws content in the app's theme on the canvas colour. */
@Composable
fun ElementPreview(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) = ElementTheme(darkTheme = darkTheme) {
    Surface(color = ElementTheme.colors.bgCanvasDefault, content = content)
}

/** Draws content once in the light theme and once in the dark theme. */
@Composable
fun ElementThemedPreview(content: @Composable () -> Unit) = Column {
    ElementPreview(darkTheme = false, content = content)
    ElementPreview(darkTheme = true, content = content)
}
