/*
 * Sent by the password sign-in view to LoginPasswordPresenter: field edits, submit and error
 * dismissal.
 */
package io.element.android.features.login.impl.screens.loginpassword

sealed interface LoginPasswordEvents {
    data class SetLogin(val login: String) : LoginPasswordEvents
    data class SetPassword(val password: String) : LoginPasswordEvents
    data object Submit : LoginPasswordEvents
    data object ClearError : LoginPasswordEvents
}
