/*
 * Supplies Compose previews with bottom-sheet details states, each built by
 * aMediaBottomSheetStateDetails with one argument changed from its defaults.
 */
package io.element.android.libraries.mediaviewer.impl.details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import io.element.android.libraries.mediaviewer.api.anApkMediaInfo

open class MediaBottomSheetStateDetailsProvider : PreviewParameterProvider<MediaBottomSheetState.Details> {
    /**
     * Later entries swap in APK media info with a full sent date, pass a null event id, or turn on
     * the encryption-warning downgrade.
     */
    override val values: Sequence<MediaBottomSheetState.Details>
        get() = sequenceOf(
            aMediaBottomSheetStateDetails(),
            aMediaBottomSheetStateDetails(canShowMessageInTimeline = false),
            aMediaBottomSheetStateDetails(mediaInfo = anApkMediaInfo(dateSentFull = "December 6, 2024 at 12:59")),
            aMediaBottomSheetStateDetails(eventId = null),
            aMediaBottomSheetStateDetails(shouldDowngradeEncryptionWarning = true),
        )
}
