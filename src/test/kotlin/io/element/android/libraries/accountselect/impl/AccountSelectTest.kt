/*
 * Writes two sessions straight into the session store's file and starts the app. The root must
 * show account selection listing both; picking one must open its logged-in flow. After a restart,
 * Back from account selection must open the flow of the session stored last.
 */
package io.element.android.libraries.accountselect.impl

import io.element.android.appnav.RootFlowNode
import io.element.android.features.login.impl.StartedApp
import io.element.android.libraries.sessionstorage.impl.FileSessionStore
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountSelectTest {
    @Test
    fun `a start with several stored sessions asks which account to show, and its Back shows the latest one`() {
        // The sessions are written in order, so the second user's session is the latest.
        File(RuntimeEnvironment.getApplication().filesDir, FileSessionStore.FILE_NAME).writeText(
            """[{"userId":"@alice:a.example","homeserverUrl":"https://a.example","sessionPath":""},""" +
                """{"userId":"@bob:b.example","homeserverUrl":"https://b.example","sessionPath":""}]"""
        )
        val app = StartedApp()
        // The nav target on top of the root's backstack.
        fun shown() = app.root.backstack.elements.value.last().key.navTarget
        assertTrue(app.shows("@alice:a.example", "https://a.example", "@bob:b.example"))
        app.tap("@alice:a.example")
        assertTrue(app.until { shown() == RootFlowNode.NavTarget.LoggedInFlow("@alice:a.example") })

        app.restart()
        // With several sessions stored, a restart asks again instead of reopening the account
        // picked before.
        assertEquals(RootFlowNode.NavTarget.AccountSelect, shown())
        app.tap("Back")
        assertTrue(app.until { shown() == RootFlowNode.NavTarget.LoggedInFlow("@bob:b.example") })
        app.close()
    }
}
