/*
 * Checks how the avatar row overlaps two avatars and which one lies on top. Each case renders a
 * fresh 100 by 36 screen and compares the colours sampled at x = 2, 20 and 50 on row 9.
 */
package io.element.android.libraries.designsystem.components.avatar

import androidx.compose.ui.graphics.toArgb
import io.element.android.compound.tokens.generated.compoundColorsLight
import io.element.android.libraries.designsystem.ThemedScreenFixture
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvatarRowTest {
    @get:Rule
    val fixture = ThemedScreenFixture()

    // "a" and "b" get the second and third of the theme's avatar colour pairs.
    private val first = compoundColorsLight.bgDecorative2.toArgb()
    private val second = compoundColorsLight.bgDecorative3.toArgb()

    /** The colours across the middle row of two 36dp square avatars overlapping by overlapRatio. */
    private fun row(overlapRatio: Float, lastOnTop: Boolean): List<Int> {
        // Two avatars with no name at the UserListItem size, ids a and b.
        val avatars = listOf("a", "b").map { AvatarData(id = it, name = null, size = AvatarSize.UserListItem) }
        val screen = fixture.render(100, 36) { AvatarRow(avatars, AvatarType.Space(), overlapRatio = overlapRatio, lastOnTop = lastOnTop) }
        // With a 0.5 ratio, the second 36px avatar starts at 18. So x = 2 lies in the first avatar
        // alone, x = 20 in the overlap, and x = 50 in the second alone; the middle sample shows
        // which avatar is on top.
        return listOf(2, 20, 50).map { screen.at(it, 9) }
    }

    @Test
    fun `each avatar covers the overlap ratio of the one before, the first on top unless the last is`() {
        assertEquals(listOf(first, first, second), row(overlapRatio = 0.5f, lastOnTop = false))
        assertEquals(listOf(first, second, second), row(overlapRatio = 0.5f, lastOnTop = true))
        // With a ratio of 1, the second avatar lies wholly under the first, spanning 0 to 36.
        // Nothing is drawn at x = 50, so that pixel is 0.
        assertEquals(listOf(first, first, 0), row(overlapRatio = 1f, lastOnTop = false))
    }
}
