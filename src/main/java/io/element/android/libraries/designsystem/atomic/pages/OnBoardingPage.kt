/*
 * Builds the onboarding screen in two layers inside one full-size Box: a background chosen by
 * withElementLogo, then a padded, horizontally centred Column holding the three content slots. The
 * top and bottom slots are measured first, and the middle slot gets all the height that is left,
 * which pushes bottomContent against the bottom padding. The preview fills all three slots, with
 * text at the top and middle and a button at the bottom.
 */
package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.atomic.atoms.ThemedOnBoardingBackground
import io.element.android.libraries.designsystem.preview.ElementPreview
import io.element.android.libraries.designsystem.preview.PreviewsDayNight
import io.element.android.libraries.designsystem.theme.components.Button
import io.element.android.libraries.designsystem.theme.components.Text

/**
 * The onboarding page: the top, middle (remaining height) and bottom content drawn over the
 * themed onboarding background, or over the plain canvas colour when withElementLogo is false,
 * as a screen that shows its own logo does.
 */
@Composable
fun OnBoardingPage(
    modifier: Modifier = Modifier,
    withElementLogo: Boolean = true,
    topContent: (@Composable () -> Unit)? = null,
    middleContent: @Composable () -> Unit = {},
    bottomContent: @Composable () -> Unit = {},
) {
    Box(modifier = modifier.fillMaxSize()) {
        // isDark is passed as the inverse of the theme's light flag, so the themed background
        // follows the current day or night theme.
        if (withElementLogo) {
            ThemedOnBoardingBackground(modifier = Modifier.fillMaxSize(), isDark = !ElementTheme.isLightTheme)
        } else {
            // This Box has no content and only a background, so it paints the canvas colour over
            // the whole page.
            Box(modifier = Modifier.fillMaxSize().background(ElementTheme.colors.bgCanvasDefault))
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // topContent is nullable; when it is null nothing is composed, and the middle slot
            // starts right at the top padding.
            topContent?.invoke()
            // weight(1f) takes the height left after the other children. middleContent draws
            // inside this Box at the top-start corner, the default alignment of Box.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                middleContent()
            }
            bottomContent()
        }
    }
}

@PreviewsDayNight
@Composable
internal fun OnBoardingPagePreview() = ElementPreview {
    OnBoardingPage(
        topContent = { Text(text = "Top content", color = ElementTheme.colors.textPrimary) },
        middleContent = { Text(text = "Middle content", color = ElementTheme.colors.textPrimary) },
        bottomContent = { Button(text = "A button", onClick = {}) },
    )
}
