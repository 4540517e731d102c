/*
 * Supplies Compose previews with delete-confirmation sheet states: one without a thumbnail and one
 * with a thumbnail source.
 */
package io.element.android.libraries.mediaviewer.impl.details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.element.android.libraries.matrix.api.media.MediaSource

open class MediaBottomSheetStateDeleteConfirmationProvider : PreviewParameterProvider<MediaBottomSheetState.DeleteConfirmation> {
    /**
     * Being a getter, each read builds fresh state objects.
     */
    override val values: Sequence<MediaBottomSheetState.DeleteConfirmation>
        get() = sequenceOf(
            aMediaBottomSheetStateDeleteConfirmation(),
            aMediaBottomSheetStateDeleteConfirmation(thumbnailSource = MediaSource("url_thumbnail")),
        )
}
