/*
 * Draws a dialog of radio rows, one for each VideoCompressionPreset, each labelled by the two
 * private mappers at the end of the file. The dialog keeps no selection of its own: a tap only
 * reports the tapped preset through onSelectPreset. The mark moves only when the caller passes
 * that value back in as preset, and closing after a choice is also left to the caller.
 */
package io.element.android.features.preferences.impl.advanced

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.preferences.impl.R
import io.element.android.libraries.designsystem.theme.components.Text
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.designsystem.theme.themedStringResource
import io.element.android.libraries.preferences.api.store.VideoCompressionPreset
import io.element.android.libraries.ui.strings.R as CommonR

/** Picks the quality that videos are sent in: one choice per preset, [preset] selected; cancel and dismissal call [onBackClick]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoQualitySelectorDialog(
    preset: VideoCompressionPreset,
    onSelectPreset: (VideoCompressionPreset) -> Unit,
    onBackClick: () -> Unit,
) {
    BasicAlertDialog(onDismissRequest = onBackClick) {
        // BasicAlertDialog draws no surface of its own, so this Surface supplies the rounded shape
        // and background colour.
        androidx.compose.material3.Surface(shape = RoundedCornerShape(12.dp), color = ElementTheme.colors.bgCanvasDefault) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    text = themedStringResource(R.string.screen_advanced_settings_optimise_video_upload_quality_title),
                    style = ElementTheme.typography.fontHeadingMdBold,
                )
                Text(
                    text = themedStringResource(CommonR.string.dialog_default_video_quality_selector_subtitle),
                    color = ElementTheme.colors.textSecondary,
                )
                // One row per enum entry, in declaration order. A new entry also needs a branch in
                // title() and description(), and the exhaustive when makes the build fail until it
                // has one.
                VideoCompressionPreset.entries.forEach { option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .selectable(selected = option == preset, role = Role.RadioButton, onClick = { onSelectPreset(option) }),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null so the radio takes no taps itself; the row's selectable
                        // modifier handles the tap and carries the radio role, giving one touch
                        // target per option.
                        RadioButton(selected = option == preset, onClick = null)
                        Column(modifier = Modifier.padding(start = 8.dp)) {
                            Text(text = themedStringResource(option.title()))
                            Text(
                                text = themedStringResource(option.description()),
                                color = ElementTheme.colors.textSecondary,
                                style = ElementTheme.typography.fontBodySmRegular,
                            )
                        }
                    }
                }
                // Aligned to the end edge, it calls onBackClick only, so cancelling never reports
                // a preset.
                TextButton(
                    text = themedStringResource(CommonR.string.action_cancel),
                    onClick = onBackClick,
                    modifier = Modifier.align(Alignment.End),
                )
            }
        }
    }
}

/**
 * Maps each preset to its label string resource. The when has no else branch, so a new enum value
 * will not compile until it is given a label.
 */
private fun VideoCompressionPreset.title() = when (this) {
    VideoCompressionPreset.HIGH -> CommonR.string.common_video_quality_high
    VideoCompressionPreset.STANDARD -> CommonR.string.common_video_quality_standard
    VideoCompressionPreset.LOW -> CommonR.string.common_video_quality_low
}

/**
 * The same kind of mapping for the explanation shown under each label, kept in step with title()
 * by the same exhaustive when.
 */
private fun VideoCompressionPreset.description() = when (this) {
    VideoCompressionPreset.HIGH -> CommonR.string.common_video_quality_high_description
    VideoCompressionPreset.STANDARD -> CommonR.string.common_video_quality_standard_description
    VideoCompressionPreset.LOW -> CommonR.string.common_video_quality_low_description
}
