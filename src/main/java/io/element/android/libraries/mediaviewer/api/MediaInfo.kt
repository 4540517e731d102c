package io.element.android.libraries.mediaviewer.api

/** What the media details show of a file: its name, format, who sent it and when. */
data class MediaInfo(
    val filename: String,
    val mimeType: String,
    val senderName: String?,
    val dateSentFull: String?,
)

fun anImageMediaInfo(
    senderName: String? = null,
    dateSentFull: String? = null,
) = MediaInfo(filename = "an image file.jpg", mimeType = "image/jpeg", senderName = senderName, dateSentFull = dateSentFull)

fun anApkMediaInfo(
    senderName: String? = null,
    dateSentFull: String? = null,
) = MediaInfo(filename = "an apk file.apk", mimeType = "application/vnd.android.package-archive", senderName = senderName, dateSentFull = dateSentFull)
