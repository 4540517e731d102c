/*
 * Holds the two entries of PIN setup in saveable state and moves between the choose step and the
 * confirm step as text arrives. Every change goes through one handler, which cleans the input,
 * fills the entry of the current step, and decides when the step changes or the PIN is set. The
 * returned state carries that handler as its sink.
 */
package io.element.android.features.lockscreen.impl.setup.pin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import dev.zacsweers.metro.Inject
import io.element.android.libraries.architecture.Presenter

/** A PIN of [PIN_SIZE] digits is chosen, then typed again; a different confirmation starts over. */
@Inject
class SetupPinPresenter : Presenter<SetupPinState> {
    @Composable
    override fun present(): SetupPinState {
        var choosePinEntry by rememberSaveable { mutableStateOf("") }
        var confirmPinEntry by rememberSaveable { mutableStateOf("") }
        // Turns true once the first entry has PIN_SIZE digits, and back to false on a mismatch.
        var isConfirmationStep by rememberSaveable { mutableStateOf(false) }
        var isPinMismatch by rememberSaveable { mutableStateOf(false) }
        var isPinSet by rememberSaveable { mutableStateOf(false) }

        fun handleEvent(event: SetupPinEvents) {
            when (event) {
                is SetupPinEvents.OnPinEntryChanged -> {
                    // Non-digits are dropped and the rest is cut to PIN_SIZE, so "12a345" becomes
                    // "1234".
                    val entry = event.entryAsText.filter(Char::isDigit).take(PIN_SIZE)
                    if (!isConfirmationStep) {
                        choosePinEntry = entry
                        isPinMismatch = false
                        isConfirmationStep = entry.length == PIN_SIZE
                    } else {
                        confirmPinEntry = entry
                        if (entry.length == PIN_SIZE) {
                            if (entry == choosePinEntry) {
                                isPinSet = true
                            } else {
                                // A full but different confirmation wipes both entries and returns
                                // to the first step. The mismatch flag stays set until the next
                                // change in that step.
                                isPinMismatch = true
                                choosePinEntry = ""
                                confirmPinEntry = ""
                                isConfirmationStep = false
                            }
                        }
                    }
                }
            }
        }

        return SetupPinState(
            choosePinEntry = choosePinEntry,
            confirmPinEntry = confirmPinEntry,
            isConfirmationStep = isConfirmationStep,
            isPinMismatch = isPinMismatch,
            isPinSet = isPinSet,
            eventSink = ::handleEvent,
        )
    }

    companion object {
        const val PIN_SIZE = 4
    }
}
