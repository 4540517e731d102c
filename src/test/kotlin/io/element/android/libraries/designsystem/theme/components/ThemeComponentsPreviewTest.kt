/*
 * Draws preview composables of the theme's components inside the started app, then checks their
 * texts, Button roles, editable fields and colours. draw() renders a 400 by 600 ImageComposeScene
 * for 21 frames, walks the unmerged semantics tree, and returns the last image with those nodes in
 * a Drawn. Colour checks count exact pixels of a light-palette critical colour. Where a preview
 * draws a day and a night copy, its texts appear twice.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The theme components' previews, drawn through their holders' lambdas in the started app. */
@RunWith(RobolectricTestRunner::class)
class ThemeComponentsPreviewTest {
    /** A rendered frame with the semantics nodes (texts, roles, actions) on it. */
    private class Drawn(val bitmap: Bitmap, val nodes: List<SemanticsNode>) {
        /**
         * Texts of every node plus the editable text of fields, so a field's content is listed
         * alongside its labels.
         */
        val texts get() = nodes.flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        /**
         * Counts nodes with the Button role in the unmerged tree.
         */
        val buttons get() = nodes.count { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        /**
         * Counts pixels exactly equal to argb, row by row; blended edge shades do not match, so
         * only solid areas in that colour add to the count.
         */
        fun pixels(argb: Int) = (0 until bitmap.height).sumOf { y -> (0 until bitmap.width).count { x -> bitmap.getColor(x, y) == argb } }
    }

    private fun draw(content: @Composable () -> Unit): Drawn {
        // The application Robolectric started; its type is asserted so the previews run with it as
        // LocalContext.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is ElementXApplication)
        val scene = ImageComposeScene(400, 600, Density(1f), Dispatchers.Unconfined) {
            CompositionLocalProvider(LocalContext provides app, content = content)
        }
        try {
            // Frame 0, then frames 1 to 20 at 50 ms steps, one second of frame time; only the last
            // image is kept.
            var image = scene.render(0)
            for (frame in 1..20) image = scene.render(frame * 50_000_000L)
            // Breadth-first walk over the unmerged tree, so nodes that a merging parent would
            // absorb stay separate.
            val nodes = scene.semanticsOwners.flatMap { owner ->
                generateSequence(listOf(owner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            }
            // The image becomes a bitmap before the finally block closes the scene.
            return Drawn(Bitmap.makeFromImage(image), nodes)
        } finally {
            scene.close()
        }
    }

    /** Draws a holder's lambda of the compiled form that the compose runtime calls. */
    private fun drawCompiled(compiled: (Composer, Int) -> Unit) = draw { compiled(currentComposer, 0) }

    /**
     * The light palette's critical text colour, used to detect error styling.
     */
    private val critical = compoundColorsLight.textCriticalPrimary.toArgb()

    @Test
    fun `the two-line list item and the text fields show their texts, in red for an error`() {
        val item = draw(ListItemTwoLinesSimplePreviewLambda)
        // Day and night
        assertEquals(2, item.texts.count { it == "Headline" })
        assertEquals(2, item.texts.count { it.startsWith("Supporting line text") })
        // The plain item draws no pixel in the critical text colour.
        assertEquals(0, item.pixels(critical))
        // The error variant draws some pixels in the critical text colour.
        assertTrue(draw(ListItemTwoLinesSimpleErrorPreviewLambda).pixels(critical) > 0)

        val fields = draw(`ComposableSingletons$TextFieldsLightPreviewTextFieldsTextFieldsLightPreviewKt`.`lambda$_127470878`)
        val editable = fields.nodes.filter { SemanticsProperties.EditableText in it.config }
        // Editable texts of the five fields in tree order: one empty, then four holding Content.
        assertEquals(listOf("", "Content", "Content", "Content", "Content"), editable.map { it.config[SemanticsProperties.EditableText].text })
        // The disabled field takes no text
        assertEquals(4, editable.count { SemanticsActions.SetText in it.config })
        // Placeholder, label, supporting and error texts appear as plain Text nodes.
        assertTrue(fields.texts.containsAll(listOf("Placeholder", "Label", "Supporting text", "Error text")))
        // The error field draws pixels in the critical text colour.
        assertTrue(fields.pixels(critical) > 0)
    }

    @Test
    fun `the search bar shows back and clear buttons and its results only while active`() {
        val inactive = drawCompiled(`ComposableSingletons$SearchBarInactivePreviewSearchviewsSearchBarInactivePreviewKt`.`lambda$2143266262`)
        // Inactive, the bar has no Button nodes and shows only its Search placeholder.
        assertEquals(0, inactive.buttons)
        assertTrue("Search" in inactive.texts)
        // Active with no query, one button is shown; with a query, two; with a query but no back
        // button, one.
        assertEquals(1, drawCompiled(`ComposableSingletons$SearchBarActiveNoneQueryPreviewSearchviewsSearchBarActiveNoneQueryPreviewKt`.`lambda$_1025840310`).buttons)
        assertEquals(2, drawCompiled(`ComposableSingletons$SearchBarActiveWithQueryPreviewSearchviewsSearchBarActiveWithQueryPreviewKt`.`lambda$_1851682286`).buttons)
        assertEquals(1, drawCompiled(`ComposableSingletons$SearchBarActiveWithQueryNoBackButtonPreviewSearchviewsSearchBarActiveWithQueryNoBackButtonPreviewKt`.`lambda$_92484614`).buttons)
        // With content, the query and the results listed beneath it are shown.
        val results = drawCompiled(`ComposableSingletons$SearchBarActiveWithContentPreviewSearchviewsSearchBarActiveWithContentPreviewKt`.`lambda$_1516585770`)
        assertTrue(results.texts.containsAll(listOf("search term", "Result 1", "Result 3")))
    }

    @Test
    fun `the navigation bar badges an icon with its unread count, in red when critical, and not at zero`() {
        val bar = draw(`lambda$-311616032`)
        // Day and night
        assertEquals(mapOf("Chats" to 2, "Teams" to 2, "Other" to 2, "5" to 4), bar.texts.groupingBy { it }.eachCount())
        // The critical badge is drawn in the light palette's critical background colour.
        assertTrue(bar.pixels(compoundColorsLight.bgCriticalPrimary.toArgb()) > 0)
    }
}
