package io.element.android.libraries.preferences.api.store

/** The quality that videos are compressed to before they are sent. */
enum class VideoCompressionPreset {
    HIGH,
    STANDARD,
    LOW,
}
