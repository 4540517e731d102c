package io.element.android.libraries.di

/** The scope of one room's graph, an extension of a session's graph. */
abstract class RoomScope private constructor()
