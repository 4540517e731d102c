/*
 * Holds one composable lambda that stacks SelectedIndicatorAtom in a left-aligned column, once for
 * each combination of the selected and invalid flags.
 */
package io.element.android.libraries.designsystem.atomic.atoms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsSelectedIndicatorAtom {
    /**
     * The column pads 8 dp on each side and puts 8 dp between items, so four 24 dp items need 4×24
     * + 3×8 = 120 dp, plus 16 dp of padding for 136 dp in height.
     */
    internal val lambda1201504060: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The four calls cover each pairing of the two flags at the same 24 dp size.
            SelectedIndicatorAtom(selected = false, invalid = false, modifier = Modifier.size(24.dp))
            SelectedIndicatorAtom(selected = true, invalid = false, modifier = Modifier.size(24.dp))
            SelectedIndicatorAtom(selected = false, invalid = true, modifier = Modifier.size(24.dp))
            SelectedIndicatorAtom(selected = true, invalid = true, modifier = Modifier.size(24.dp))
        }
    }
}
