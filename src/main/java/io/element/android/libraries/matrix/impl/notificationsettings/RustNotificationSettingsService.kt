package io.element.android.libraries.matrix.impl.notificationsettings

import io.nordetor.android.libraries.api.NordetorServerApiWrapper
import java.util.concurrent.CancellationException

import kotlin.Result
import kotlin.Unit

import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

/** Notification settings kept in the user's push rules on the homeserver. */
class RustNotificationSettingsService(
    internal val apiWrapper: NordetorServerApiWrapper,
) {
    /**
     * Reads the message rule back until its actions match [enabled], waiting between reads, as
     * the homeserver may answer a read before it has applied the write. Throws when they never do.
     */
    internal suspend fun verifyStateChangeWithRetry(enabled: Boolean) {
        repeat(VERIFY_ATTEMPTS) { attempt ->
            if (attempt > 0) delay(VERIFY_RETRY_DELAY_MS)
            val rule = apiWrapper.getPushRule(".m.rule.message").getOrThrow()
            if (rule.playsSound() == enabled) return
        }
        throw IllegalStateException("Push rule .m.rule.message did not change to audible=$enabled")
    }

    private fun String.playsSound(): Boolean = Json.parseToJsonElement(this).jsonObject["actions"]?.jsonArray.orEmpty()
        .any { (it as? JsonObject)?.get("set_tweak")?.jsonPrimitive?.content == "sound" }

    private companion object {
        const val VERIFY_ATTEMPTS = 3
        const val VERIFY_RETRY_DELAY_MS = 500L
    }
}

suspend fun RustNotificationSettingsService.setNotificationTypeAudible(enabled: Boolean): Result<Unit> = try {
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
