/*
 * Lets a flow node draw the child at the top of its backstack inside its own composable content.
 */
package io.element.android.libraries.architecture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.navigation.transition.TransitionHandler
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackFader

/** Shows the flow's current child, animated by [transitionHandler]. */
@Composable
inline fun <reified NavTarget : Any> BaseFlowNode<NavTarget>.BackstackView(
    modifier: Modifier = Modifier,
    transitionHandler: TransitionHandler<NavTarget, BackStack.State> = rememberBackstackFader(),
) {
    // Children renders the children for the backstack's current state. By default a remembered
    // fader cross-fades between them.
    Children(
        navModel = backstack,
        modifier = modifier,
        transitionHandler = transitionHandler,
    )
}
