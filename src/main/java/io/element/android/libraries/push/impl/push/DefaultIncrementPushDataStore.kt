/*
 * Serves as the app-scoped IncrementPushDataStore binding, passing each push-counter increment
 * straight to the injected DefaultPushDataStore without adding any state of its own.
 */
package io.element.android.libraries.push.impl.push

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

import io.element.android.libraries.push.impl.store.DefaultPushDataStore

@ContributesBinding(AppScope::class)
@Inject
class DefaultIncrementPushDataStore(
    private val defaultPushDataStore: DefaultPushDataStore,
) : IncrementPushDataStore {
    /**
     * Suspends until DefaultPushDataStore finishes its increment, and any exception it throws
     * reaches the caller unchanged.
     */
    override suspend fun incrementPushCounter() {
        defaultPushDataStore.incrementPushCounter()
    }
}
