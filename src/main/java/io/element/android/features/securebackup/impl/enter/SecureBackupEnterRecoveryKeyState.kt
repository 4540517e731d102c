package io.element.android.features.securebackup.impl.enter

data class SecureBackupEnterRecoveryKeyState(
    val recoveryKey: String,
    val submitResult: SubmitResult,
    val eventSink: (SecureBackupEnterRecoveryKeyEvents) -> Unit,
) {
    val isSubmitEnabled: Boolean get() = recoveryKey.isNotBlank()

    enum class SubmitResult { None, Success, InvalidKey }
}

sealed interface SecureBackupEnterRecoveryKeyEvents {
    data class OnRecoveryKeyChange(val recoveryKey: String) : SecureBackupEnterRecoveryKeyEvents
    data object Submit : SecureBackupEnterRecoveryKeyEvents
}
