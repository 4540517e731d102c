/*
 * Supplies preview states of the choose-mode screen: the default, the last device, no recovery
 * key, and the case where only an identity reset is left. All four are built through one helper,
 * whose defaults fill in whatever each case leaves out.
 */
package io.element.android.features.ftue.impl.sessionverification.choosemode

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ChooseSelfVerificationModeStateProvider : PreviewParameterProvider<ChooseSelfVerificationModeState> {
    override val values: Sequence<ChooseSelfVerificationModeState>
        get() = sequenceOf(
            aChooseSelfVerificationModeState(),
            aChooseSelfVerificationModeState(isLastDevice = true),
            aChooseSelfVerificationModeState(canEnterRecoveryKey = false),
            aChooseSelfVerificationModeState(isLastDevice = true, canEnterRecoveryKey = false, shouldAutoAdvance = true),
        )
}

/**
 * The defaults describe a device that has others to verify from and can enter a recovery key, and
 * the sink ignores every event.
 */
internal fun aChooseSelfVerificationModeState(
    isLastDevice: Boolean = false,
    canEnterRecoveryKey: Boolean = true,
    shouldAutoAdvance: Boolean = false,
    eventSink: (ChooseSelfVerificationModeEvent) -> Unit = {},
) = ChooseSelfVerificationModeState(
    isLastDevice = isLastDevice,
    canEnterRecoveryKey = canEnterRecoveryKey,
    shouldAutoAdvance = shouldAutoAdvance,
    eventSink = eventSink,
)
