/*
 * Builds a sample delete-confirmation state for previews, letting callers override only the media
 * info and thumbnail.
 */
@file:JvmName("MediaBottomSheetStateDeleteConfirmationProviderKt")

package io.element.android.libraries.mediaviewer.impl.details

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.api.anImageMediaInfo

fun aMediaBottomSheetStateDeleteConfirmation(mediaInfo: MediaInfo = anImageMediaInfo(senderName = "Alice"), thumbnailSource: MediaSource? = null): MediaBottomSheetState.DeleteConfirmation {
    // The dollar is escaped so the id text is literally "$eventId" rather than a string template.
    return MediaBottomSheetState.DeleteConfirmation(eventId = EventId("\$eventId"), mediaInfo = mediaInfo, thumbnailSource = thumbnailSource)
}
