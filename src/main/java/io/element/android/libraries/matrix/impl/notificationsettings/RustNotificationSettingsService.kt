package io.element.android.libraries.matrix.impl.notificationsettings

import java.util.concurrent.CancellationException

import kotlin.Result
import kotlin.Unit

import timber.log.Timber

private suspend fun RustNotificationSettingsService.setNotificationTypeAudible(enabled: Boolean): Result<Unit> = try {
    Timber.tag("01-Notification-AudibleType-Set-ExampleApi").d("setNotificationTypeAudible: enabled=$enabled")
    // Overwrite the actions of the `.m.rule.message` push rule with the exact set we need.
    val newActionsJson = if (enabled) {
        // Enable sound
        """{"actions":["notify", {"set_tweak":"sound","value":"default"}]}"""
    } else {
        // Disable sound
        """{"actions":["notify", {"set_tweak":"highlight","value":false}]}"""
    }
    val result = apiWrapper.updatePushRuleActions(".m.rule.message", newActionsJson)
    result.onFailure { e ->
        Timber.tag("01-Notification-AudibleType-Set-ExampleApi").e(e, "Failed to update push rule actions")
        // Rethrowing lands in the Exception catch below, so the caller gets this failure as the
        // Result.
        throw e
    }
    verifyStateChangeWithRetry(enabled)
    Result.success(Unit)
} catch (cause: CancellationException) {
    throw cause
} catch (cause: Exception) {
    Result.failure(cause)
}
