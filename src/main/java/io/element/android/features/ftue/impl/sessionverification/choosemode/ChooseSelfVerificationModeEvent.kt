/*
 * The one event of the choose-mode screen: signing out.
 */
package io.element.android.features.ftue.impl.sessionverification.choosemode

sealed interface ChooseSelfVerificationModeEvent {
    data object SignOut : ChooseSelfVerificationModeEvent
}
