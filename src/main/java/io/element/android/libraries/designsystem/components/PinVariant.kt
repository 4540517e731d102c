package io.element.android.libraries.designsystem.components

/** What a pin on a map marks. */
sealed interface PinVariant {
    /** A location that was shared once, not followed live. */
    data object PinnedLocation : PinVariant
}
