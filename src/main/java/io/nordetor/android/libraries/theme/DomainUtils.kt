package io.nordetor.android.libraries.theme

import kotlin.coroutines.CoroutineContext
import timber.log.Timber

object DomainUtils {
    /**
     * Logs a failure of a background theme job, so it neither crashes the app nor reaches the caller.
     */
    val handleCoroutineError: (CoroutineContext, Throwable) -> Unit = { _, throwable ->
        Timber.tag("01-Theme").e(throwable, "Background theme job failed: ${throwable.message}")
    }
}
