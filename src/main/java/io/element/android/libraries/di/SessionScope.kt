package io.element.android.libraries.di

/** The scope of a logged-in session's graph. */
abstract class SessionScope private constructor()
