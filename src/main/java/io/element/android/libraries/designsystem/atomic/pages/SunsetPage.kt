/*
 * Builds a full-screen closing page and one sample call of it. The Box paints the canvas colour,
 * then the optional decoration, then a padded centred column on top. In that column, two
 * equal-weight spacers share the free height, so the title and subtitle sit midway between the top
 * edge and the buttons at the bottom.
 */
package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.libraries.designsystem.atomic.atoms.ThemedOnBoardingBackground
import io.element.android.libraries.designsystem.atomic.molecules.ButtonColumnMolecule
import io.element.android.libraries.designsystem.theme.components.Text

/**
 * A closing page: the title, whose final period is drawn in the accent colour, the subtitle and
 * the buttons at the bottom, over the onboarding background when showDecoration is set.
 */
@Composable
fun SunsetPage(
    showDecoration: Boolean,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    buttons: @Composable ColumnScope.() -> Unit,
) {
    // Box draws its children in order, so the canvas colour lies beneath the decoration and the
    // column.
    Box(modifier = modifier.fillMaxSize().background(ElementTheme.colors.bgCanvasDefault)) {
        if (showDecoration) {
            // The decoration's dark variant is chosen as the inverse of the theme's light flag.
            ThemedOnBoardingBackground(modifier = Modifier.fillMaxSize(), isDark = !ElementTheme.isLightTheme)
        }
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one after the subtitle share the leftover height equally, which
            // keeps the text block centred above the buttons.
            Spacer(modifier = Modifier.weight(1f))
            androidx.compose.material3.Text(
                text = buildAnnotatedString {
                    // Only one trailing period is moved into the accent span: "Done." gives "Done"
                    // plus an accented ".", while "Done" stays plain. "Wait.." gives "Wait." plus
                    // one accented ".".
                    append(title.removeSuffix("."))
                    if (title.endsWith(".")) {
                        withStyle(SpanStyle(color = ElementTheme.colors.textActionAccent)) { append(".") }
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                color = ElementTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = ElementTheme.typography.fontHeadingLgBold,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = ElementTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = ElementTheme.typography.fontBodyLgRegular,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The caller's buttons lambda is passed as the molecule's content and placed last,
            // below the second spacer.
            ButtonColumnMolecule(content = buttons)
        }
    }
}

@Composable
internal fun SunsetPagePreview() {
    // The sample title ends with a period, so it takes the accent-colour branch, and it passes
    // empty buttons.
    SunsetPage(
        showDecoration = true,
        title = "Title with a green period.",
        subtitle = "Subtitle",
        buttons = {},
    )
}
