/*
 * Picks an Appyx back-stack transition for each element: an element whose nav target equals the
 * first back-stack entry's target fades, and every other element slides. The composable builds
 * both handlers with the same spring stiffness. It then remembers one
 * LoggedInFlowTransitionHandler, which passes each createModifier call to one of the two handlers.
 */
package io.element.android.appnav

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.navigation.transition.ModifierTransitionHandler
import com.bumble.appyx.core.navigation.transition.TransitionDescriptor
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackFader
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import io.element.android.appnav.LoggedInFlowNode.NavTarget

@Composable
public fun rememberLoggedInFlowTransitionHandler(
  backstack: BackStack<NavTarget>,
): ModifierTransitionHandler<NavTarget, BackStack.State> {
  val slider = rememberBackstackSlider<NavTarget>(
    transitionSpec = { spring(stiffness = 400f) },
  )
  val fader = rememberBackstackFader<NavTarget>(
    transitionSpec = { spring(stiffness = 400f) },
  )
  // The keys cover all three constructor arguments, so a new back stack or a new handler yields a
  // new delegating handler instead of one holding old references.
  return remember(backstack, slider, fader) { LoggedInFlowTransitionHandler(backstack, slider, fader) }
}

/**
 * Fades the flow's root screen in and out, and slides the screens pushed on top of it.
 */
public class LoggedInFlowTransitionHandler(
  private val backstack: BackStack<NavTarget>,
  private val slider: ModifierTransitionHandler<NavTarget, BackStack.State>,
  private val fader: ModifierTransitionHandler<NavTarget, BackStack.State>,
) : ModifierTransitionHandler<NavTarget, BackStack.State>() {
  override fun createModifier(
    modifier: Modifier,
    transition: Transition<BackStack.State>,
    descriptor: TransitionDescriptor<NavTarget, out BackStack.State>,
  ): Modifier {
    // An empty back stack gives null here, so the element slides. For example, with the back stack
    // [Root, Settings], Root fades and Settings slides. A later entry with the same target as the
    // first one would also fade.
    val isRoot = backstack.elements.value.firstOrNull()?.key?.navTarget == descriptor.element
    return (if (isRoot) fader else slider).createModifier(modifier, transition, descriptor)
  }
}
