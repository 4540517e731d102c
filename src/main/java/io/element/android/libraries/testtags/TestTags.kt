package io.element.android.libraries.testtags

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** A tag that tests find a node by. */
data class TestTag(val value: String)

object TestTags {
    val loginContinue = TestTag("login-continue")
    val loginChangeServer = TestTag("login-change_server")
}

fun Modifier.testTag(id: TestTag): Modifier = testTag(id.value)
