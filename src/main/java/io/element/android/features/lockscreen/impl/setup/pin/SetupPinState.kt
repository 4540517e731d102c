/*
 * Holds the setup screen's two entries, its step flags and its event sink, and activeEntry picks
 * the entry of the current step.
 */
package io.element.android.features.lockscreen.impl.setup.pin

data class SetupPinState(
    val choosePinEntry: String,
    val confirmPinEntry: String,
    val isConfirmationStep: Boolean,
    val isPinMismatch: Boolean,
    val isPinSet: Boolean,
    val eventSink: (SetupPinEvents) -> Unit,
) {
    val activeEntry: String get() = if (isConfirmationStep) confirmPinEntry else choosePinEntry
}

sealed interface SetupPinEvents {
    data class OnPinEntryChanged(val entryAsText: String) : SetupPinEvents
}
