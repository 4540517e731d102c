package io.element.android.libraries.push.impl.push

/** Counts the pushes that this app has received. */
interface IncrementPushDataStore {
    suspend fun incrementPushCounter()
}
