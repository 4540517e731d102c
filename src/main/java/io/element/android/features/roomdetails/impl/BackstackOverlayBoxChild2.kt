/*
 * Draws a backstack child by calling its renderer unchanged.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composable
import com.bumble.appyx.core.composable.ChildRenderer
import com.bumble.appyx.core.composable.ChildTransitionScope

object BackstackOverlayBoxChild2 {

    @Composable
    operator fun invoke(children: ChildTransitionScope<*>, child: ChildRenderer) {
        // The transition scope is unused, so nothing wraps the child.
        child()
    }
}
