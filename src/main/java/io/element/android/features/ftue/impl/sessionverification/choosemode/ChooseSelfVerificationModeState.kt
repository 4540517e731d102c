package io.element.android.features.ftue.impl.sessionverification.choosemode

/** The ways that this session can be verified, as the choose-mode screen offers them. */
data class ChooseSelfVerificationModeState(
    val isLastDevice: Boolean,
    val canEnterRecoveryKey: Boolean,
    /** True when there is no way but resetting the identity: the screen then goes on by itself. */
    val shouldAutoAdvance: Boolean,
    val eventSink: (ChooseSelfVerificationModeEvent) -> Unit,
)
