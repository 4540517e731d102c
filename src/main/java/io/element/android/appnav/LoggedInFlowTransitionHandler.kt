package io.element.android.appnav

import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bumble.appyx.core.navigation.transition.ModifierTransitionHandler
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackFader
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import io.element.android.appnav.LoggedInFlowNode.NavTarget

@Composable
public fun rememberLoggedInFlowTransitionHandler(
  backstack: BackStack<NavTarget>,
): ModifierTransitionHandler<NavTarget, BackStack.State> {
  // Slider and fader use the same spring stiffness, so both kinds of transition move at the same
  // pace.
  val slider = rememberBackstackSlider<NavTarget>(
    transitionSpec = { spring(stiffness = 400f) },
  )
  val fader = rememberBackstackFader<NavTarget>(
    transitionSpec = { spring(stiffness = 400f) },
  )
  // Keyed on all three inputs, so the handler is rebuilt only when the backstack or either
  // animation changes, not on every recomposition.
  return remember(backstack, slider, fader) { LoggedInFlowTransitionHandler(backstack, slider, fader) }
}
