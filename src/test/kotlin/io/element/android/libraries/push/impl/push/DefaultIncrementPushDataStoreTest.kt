/*
 * Checks that the app graph's incrementPushDataStore keeps a persistent count. It counts three
 * pushes, then copies the files folder as a later start would find it. It then opens a fresh
 * DefaultPushDataStore on that copy to read the count and bump it.
 */
package io.element.android.libraries.push.impl.push

import android.content.ContextWrapper
import io.element.android.libraries.preferences.api.store.PreferenceDataStoreFactory
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.x.ElementXApplication
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultIncrementPushDataStoreTest {
    private val app = RuntimeEnvironment.getApplication() as ElementXApplication

    @Test
    fun `the push counter counts each push and is kept across starts`() = runBlocking {
        val pushDataStore = app.graph.incrementPushDataStore
        repeat(3) { pushDataStore.incrementPushCounter() }
        // A new start reads the files folder that this one left.
        val restartedDir = File(app.cacheDir, "restarted").also { app.filesDir.copyRecursively(it) }
        // The ContextWrapper changes only getFilesDir, so the new store's files come from the copy
        // and not from the folder the first store still writes.
        val restarted = DefaultPushDataStore(PreferenceDataStoreFactory(object : ContextWrapper(app) {
            override fun getFilesDir() = restartedDir
        }))
        assertEquals(3, restarted.pushCounterFlow.first())
        restarted.incrementPushCounter()
        assertEquals(4, restarted.pushCounterFlow.first())
    }
}
