package io.element.android.features.space.impl.di

/** The scope of a space's flow graph, an extension of a session's graph. */
abstract class SpaceFlowScope private constructor()
