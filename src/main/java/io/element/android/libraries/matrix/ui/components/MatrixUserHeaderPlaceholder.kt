/*
 * Draws a skeleton of a user's header while the user loads: a disc and two rounded bars, centred
 * one above the other and filled with the theme's bgSubtleSecondary.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme

/** Stands in a user's header while the user loads: a disc for the avatar, bars for the name and the id. */
@Composable
fun MatrixUserHeaderPlaceholder(modifier: Modifier = Modifier) {
    // One colour for all three shapes, read from the theme once.
    val placeholder = ElementTheme.colors.bgSubtleSecondary
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 64 dp disc in place of the avatar, 12 dp above the name bar.
        Box(Modifier.size(64.dp).background(placeholder, CircleShape))
        Spacer(Modifier.height(12.dp))
        // The name bar is 160 × 20 dp, wider and taller than the 120 × 16 dp id bar 8 dp below it.
        Box(Modifier.size(width = 160.dp, height = 20.dp).background(placeholder, RoundedCornerShape(4.dp)))
        Spacer(Modifier.height(8.dp))
        Box(Modifier.width(120.dp).height(16.dp).background(placeholder, RoundedCornerShape(4.dp)))
    }
}
