/*
 * Renders a backstack child as-is by invoking its renderer.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composable
import com.bumble.appyx.core.composable.ChildRenderer
import com.bumble.appyx.core.composable.ChildTransitionScope

object BackstackOverlayBoxChild6 {

    @Composable
    operator fun invoke(children: ChildTransitionScope<*>, child: ChildRenderer) {
        // Ignores the transition scope, so the child gets no extra wrapper.
        child()
    }
}
