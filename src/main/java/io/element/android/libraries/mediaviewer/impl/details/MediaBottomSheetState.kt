/*
 * Holds the two contents of a media file's bottom sheet as a sealed type, so a `when` over them
 * must cover both, and provides a sample Details state.
 */
package io.element.android.libraries.mediaviewer.impl.details

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.anImageMediaInfo

/** The bottom sheet over a media file: its details, or the confirmation of its deletion. */
sealed interface MediaBottomSheetState {
    /**
     * Here eventId may be null, unlike in DeleteConfirmation, whose eventId must be set.
     */
    data class Details(
        val eventId: EventId?,
        val canShowMessageInTimeline: Boolean,
        val mediaInfo: MediaInfo,
        val shouldDowngradeEncryptionWarning: Boolean,
    ) : MediaBottomSheetState

    /**
     * thumbnailSource is null when there is no thumbnail to show beside the confirmation.
     */
    data class DeleteConfirmation(
        val eventId: EventId,
        val mediaInfo: MediaInfo,
        val thumbnailSource: MediaSource?,
    ) : MediaBottomSheetState
}

/**
 * Builds a sample Details state for an image sent by "Alice". The dollar is escaped, so the id is
 * the literal text "$eventId" rather than a string template.
 */
fun aMediaBottomSheetStateDetails(
    eventId: EventId? = EventId("\$eventId"),
    canShowMessageInTimeline: Boolean = true,
    mediaInfo: MediaInfo = anImageMediaInfo(senderName = "Alice"),
    shouldDowngradeEncryptionWarning: Boolean = false,
) = MediaBottomSheetState.Details(
    eventId = eventId,
    canShowMessageInTimeline = canShowMessageInTimeline,
    mediaInfo = mediaInfo,
    shouldDowngradeEncryptionWarning = shouldDowngradeEncryptionWarning,
)
