/*
 * Suspends until the held theme request finishes, returning its config or rethrowing its failure.
 */
package io.nordetor.android.libraries.theme

import kotlinx.coroutines.Deferred

private class ActiveRequestAwaiter(
    private val activeRequest: Deferred<EnterpriseThemeConfig>,
) {
    suspend operator fun invoke(): EnterpriseThemeConfig =
        activeRequest.await()
}
